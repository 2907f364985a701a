/*
 * Sets the look and feel, builds the calculator frame, replaces its two combo models with entries
 * from the text bundle and shows it; DV runs this on the event thread.
 */
package name.welbeza.hakelsoft.report.html;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import javax.swing.DefaultComboBoxModel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import name.welbeza.resource.Messages;

public final class AppLauncher implements Runnable {

    @Override
    public final void run() {
        try {
            final PlasticXPLookAndFeel laf = new PlasticXPLookAndFeel();
            PlasticXPLookAndFeel.setTabStyle("metal");
            // Set before the frame is built so its components use it; an unsupported look and feel
            // leaves the default in place.
            UIManager.setLookAndFeel(laf);
        } catch (final UnsupportedLookAndFeelException ex) {
        }

        final CalculatorFrame fr = new CalculatorFrame();
        String lpsModel = Messages.getSharedInstance().getText("G2GUI.lpsComboBox.model");
        if (lpsModel == null) {
            lpsModel = "";
        }
        // Entries are split on " || ", so "A || B" gives A and B; a missing key becomes an empty
        // string so split does not fail.
        fr.classCombo.setModel(new DefaultComboBoxModel<String>(lpsModel.split(" [|][|] ")));
        String izolaceModel = Messages.getSharedInstance().getText("G2GUI.izolaceComboBox.model");
        if (izolaceModel == null) {
            izolaceModel = "";
        }
        fr.materialCombo.setModel(new DefaultComboBoxModel<String>(izolaceModel.split(" [|][|] ")));
        fr.setVisible(true);
    }

}
