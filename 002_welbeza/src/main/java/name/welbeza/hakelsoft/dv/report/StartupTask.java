package name.welbeza.hakelsoft.dv.report;

final class StartupTask implements Runnable {
    @Override
    public final void run() {
        // The frame becomes visible only after both combos pass through DV.access$100.
        DV.access$000();
        DistanceFrame distanceForm = new DistanceFrame();
        DV.access$100(distanceForm.lpsCombo, "G3GUI.lpsComboBox.model");
        DV.access$100(distanceForm.insulationCombo, "G3GUI.izolaceComboBox.model");
        distanceForm.setVisible(true);
    }
}
