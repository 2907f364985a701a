/*
 * Forwards each item event of the attached combo to onClassChanged of the frame given at
 * construction.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ClassComboListener implements ItemListener {
  
  private AbstractCalculatorFrame frame;

  ClassComboListener(final AbstractCalculatorFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void itemStateChanged(final ItemEvent e) {
    frame.onClassChanged(e);
  }

}
