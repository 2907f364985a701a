/*
 * Starts the calculator by running AppLauncher on the Swing event thread.
 */
package name.welbeza.hakelsoft.report.html;

import java.awt.EventQueue;

public class DV {

    public static void main(final String[] args) {
        EventQueue.invokeLater(new AppLauncher());
    }

}
