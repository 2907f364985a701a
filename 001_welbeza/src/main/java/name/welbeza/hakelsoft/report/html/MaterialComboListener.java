/*
 * Forwards each item event of the attached combo to onMaterialChanged of the frame given at
 * construction.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class MaterialComboListener implements ItemListener {
  
  private AbstractCalculatorFrame frame;

  MaterialComboListener(final AbstractCalculatorFrame frame) {
    this.frame = frame;
  }

  @Override
  public final void itemStateChanged(final ItemEvent e) {
    frame.onMaterialChanged(e);
  }

}
