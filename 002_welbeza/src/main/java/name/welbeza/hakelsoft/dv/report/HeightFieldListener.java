/*
 * Forwards each caret update of the height field to onHeightChanged, so plain caret moves also
 * trigger a recalculation.
 */
package name.welbeza.hakelsoft.dv.report;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class HeightFieldListener implements CaretListener {
	HeightFieldListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void caretUpdate(final CaretEvent caretEvent) {
		frame.onHeightChanged();
	}

	private FormFrame frame;
}
