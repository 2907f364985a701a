/*
 * Forwards the exit menu item's action to the owning frame's closeWindow, which each concrete
 * frame implements.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener {
	CloseActionListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		frame.closeWindow();
	}

	private FormFrame frame;
}
