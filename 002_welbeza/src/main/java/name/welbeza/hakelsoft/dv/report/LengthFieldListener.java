/*
 * Forwards each caret update of the length field to onLengthChanged, so plain caret moves also
 * trigger a recalculation.
 */
package name.welbeza.hakelsoft.dv.report;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class LengthFieldListener implements CaretListener {
	LengthFieldListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void caretUpdate(final CaretEvent caretEvent) {
		frame.onLengthChanged();
	}

	private FormFrame frame;
}
