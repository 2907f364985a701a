/*
 * Forwards the toolbar button's action to the frame's openWebsite, which needs desktop support to
 * do anything.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WebsiteActionListener implements ActionListener {
	WebsiteActionListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void actionPerformed(final ActionEvent actionEvent) {
		frame.openWebsite();
	}

	private FormFrame frame;
}
