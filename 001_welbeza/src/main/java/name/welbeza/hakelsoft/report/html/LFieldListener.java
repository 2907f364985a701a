/*
 * Forwards each caret update of the attached field to onLengthChanged of the frame given at
 * construction.
 */
package name.welbeza.hakelsoft.report.html;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class LFieldListener implements CaretListener {
  
  private AbstractCalculatorFrame frame;

  LFieldListener(final AbstractCalculatorFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void caretUpdate(final CaretEvent e) {
    frame.onLengthChanged();
  }

}
