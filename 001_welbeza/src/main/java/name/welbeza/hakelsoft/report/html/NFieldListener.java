/*
 * Forwards each caret update of the attached field to onNChanged of the frame given at
 * construction.
 */
package name.welbeza.hakelsoft.report.html;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class NFieldListener implements CaretListener {
  
  private AbstractCalculatorFrame frame;

  NFieldListener(final AbstractCalculatorFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void caretUpdate(final CaretEvent e) {
    frame.onNChanged();
  }

}
