/*
 * Forwards each caret update of the span field to onSpanChanged, so plain caret moves also trigger
 * a recalculation.
 */
package name.welbeza.hakelsoft.dv.report;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class SpanFieldListener implements CaretListener {
	SpanFieldListener(final FormFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void caretUpdate(final CaretEvent caretEvent) {
		frame.onSpanChanged();
	}

	private FormFrame frame;
}
