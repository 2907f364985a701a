/*
 * Forwards the print menu item's actions to onPrint of the frame given at construction.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrintListener implements ActionListener {

    private AbstractCalculatorFrame frame;

    PrintListener(final AbstractCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        frame.onPrint();
    }

}
