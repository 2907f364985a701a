/*
 * Forwards the print menu item's action, which is also bound to Ctrl+P, to the frame's
 * printReport.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintActionListener implements ActionListener {

	private FormFrame frame;

	PrintActionListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		frame.printReport();
	}
}
