package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Passes insulation combo item events, both selected and deselected, to onInsulationChanged.
 */
final class InsulationChangeListener implements ItemListener {

	InsulationChangeListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void itemStateChanged(final ItemEvent itemEvent) {
		frame.onInsulationChanged(itemEvent);
	}

	private FormFrame frame;
}
