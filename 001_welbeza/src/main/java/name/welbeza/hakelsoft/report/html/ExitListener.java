/*
 * Forwards the exit menu item's actions to onExit of the frame given at construction.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitListener implements ActionListener {

    private AbstractCalculatorFrame frame;

    ExitListener(final AbstractCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        frame.onExit();
    }

}
