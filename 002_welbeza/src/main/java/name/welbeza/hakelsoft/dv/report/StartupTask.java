package name.welbeza.hakelsoft.dv.report;

final class StartupTask implements Runnable {
    @Override
    public final void run() {
        // The frame becomes visible only after both combos pass through DV.fillComboBox.
        DV.setupLookAndFeel();
        DistanceFrame distanceForm = new DistanceFrame();
        DV.fillComboBox(distanceForm.classCombo, "G3GUI.lpsComboBox.model");
        DV.fillComboBox(distanceForm.materialCombo, "G3GUI.izolaceComboBox.model");
        distanceForm.setVisible(true);
    }
}
