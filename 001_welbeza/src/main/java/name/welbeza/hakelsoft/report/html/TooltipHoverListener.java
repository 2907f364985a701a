/*
 * Stretches the shared tooltip dismiss delay to one minute while the mouse is over the attached
 * label, and on exit restores the delay captured when this listener was created.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.ToolTipManager;

final class TooltipHoverListener extends MouseAdapter {

    /**
     * Captured once, so any change made elsewhere in between is undone on exit.
     */
    private int defaultDismissDelay = ToolTipManager.sharedInstance().getDismissDelay();

    private int hoverDismissDelay = (int) TimeUnit.MINUTES.toMillis(1);

    TooltipHoverListener(final CalculatorFrame f) {
    }

    @Override
    public final void mouseEntered(final MouseEvent e) {
        ToolTipManager.sharedInstance().setDismissDelay(hoverDismissDelay);
    }

    @Override
    public final void mouseExited(final MouseEvent e) {
        ToolTipManager.sharedInstance().setDismissDelay(defaultDismissDelay);
    }

}
