/*
 * Forwards every index combo item event, selected and deselected, to onIndexChanged, which acts
 * only on selection.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class IndexChangeListener implements ItemListener {
	IndexChangeListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void itemStateChanged(final ItemEvent itemEvent) {
		frame.onIndexChanged(itemEvent);
	}

	private FormFrame frame;
}
