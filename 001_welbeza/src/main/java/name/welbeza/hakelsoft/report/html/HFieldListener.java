/*
 * Forwards each caret update of the attached field to onHChanged of the frame given at
 * construction.
 */
package name.welbeza.hakelsoft.report.html;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class HFieldListener implements CaretListener {
  
  private AbstractCalculatorFrame frame;

  HFieldListener(final AbstractCalculatorFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void caretUpdate(final CaretEvent e) {
    frame.onHChanged();
  }

}
