/*
 * Forwards the website button's clicks to onWebsite of the frame given at construction.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WebsiteListener implements ActionListener {

    private AbstractCalculatorFrame frame;

    WebsiteListener(final AbstractCalculatorFrame frame) {
        this.frame = frame;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) {
        frame.onWebsite();
    }

}
