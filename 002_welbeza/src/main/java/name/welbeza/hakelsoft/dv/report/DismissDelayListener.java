/*
 * Mouse listener that raises Swing's shared tooltip dismiss delay to one minute while the pointer
 * is over a component. On exit it restores the delay read when the listener was created.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.ToolTipManager;

final class DismissDelayListener extends MouseAdapter {
    /**
     * Read once, at construction, so a delay set elsewhere later is replaced on exit.
     */
    private int savedDismissDelay = ToolTipManager.sharedInstance().getDismissDelay();
    private int hoverDismissDelay = (int) TimeUnit.MINUTES.toMillis(1L);

    DismissDelayListener(DistanceFrame distanceForm) {
        super();
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        ToolTipManager.sharedInstance().setDismissDelay(hoverDismissDelay);
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        ToolTipManager.sharedInstance().setDismissDelay(savedDismissDelay);
    }
}
