/*
 * Builds the report table from a DistanceFrame's labels and fields: eight rows in a fixed order,
 * followed by the note text when the note label is visible. It also picks the report image from
 * the entry selected in indexCombo.
 */
package name.welbeza.hakelsoft.dv.report;

import javax.swing.JLabel;

final class ReportTableHtml extends HtmlReport {
    private final DistanceFrame frame;

    ReportTableHtml(DistanceFrame frameForm) {
        super();
        this.frame = frameForm;
    }

    @Override
    final String buildTable() {
        StringBuilder htmlBuilder = new StringBuilder("<table>")
                .append(this.rowFromLabels(this.frame.lpsLabel, this.frame.kiLabel, this.frame.kiField))
                .append(this.rowFromLabels(this.frame.insulationLabel, this.frame.kmLabel, this.frame.kmField))
                .append(this.rowFromLabels(this.frame.downConductorSpacingLabel, this.frame.spanLabel, this.frame.spanField))
                .append(this.rowFromLabels(this.frame.heightLabel, this.frame.heightValueLabel, this.frame.heightField))
                .append(this.rowFromLabels(this.frame.lengthLabel, this.frame.lengthValueLabel, this.frame.lengthField))
                .append(this.rowWithText("", this.frame.chLabel, this.frame.chField))
                .append(this.rowWithText("", this.frame.kcLabel, this.frame.kcField))
                .append(this.rowFromLabels(this.frame.distanceLabel, this.frame.distanceSLabel, this.frame.distanceField))
                .append("</table>");
        JLabel noteLabel = this.frame.noteLabel;
        // A hidden note adds nothing. A visible note is placed after the table, following a line
        // break.
        String noteHtml = noteLabel.isVisible() ? new StringBuilder("\r\n<br />").append(noteLabel.getText()).toString() : "";
        htmlBuilder.append(noteHtml);
        return htmlBuilder.toString();
    }

    @Override
    final String defaultImage() {
        // Combo indexes start at 0 but image names start at 1, so the first entry maps to 1.png.
        // With no selection, getSelectedIndex returns -1, which gives 0.png.
        int selectedIndex = this.frame.indexCombo.getSelectedIndex() + 1;
        return imageTag(selectedIndex + ".png");
    }
}
