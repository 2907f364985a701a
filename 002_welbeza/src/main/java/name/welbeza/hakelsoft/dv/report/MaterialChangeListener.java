/*
 * Forwards every material combo item event, selected or deselected, to onMaterialChanged, which
 * updates the material only on selection.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MaterialChangeListener implements ItemListener {
	MaterialChangeListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void itemStateChanged(final ItemEvent itemEvent) {
		frame.onMaterialChanged(itemEvent);
	}

	private FormFrame frame;
}
