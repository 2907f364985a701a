package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes LPS class combo item events, both selected and deselected, to onClassChanged.
 */
final class InsulationChangeListener implements ItemListener {

	InsulationChangeListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void itemStateChanged(final ItemEvent itemEvent) {
		frame.onClassChanged(itemEvent);
	}

	private FormFrame frame;
}
