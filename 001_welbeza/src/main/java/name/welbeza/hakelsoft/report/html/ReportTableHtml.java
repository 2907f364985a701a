/*
 * Renders nine rows taken from a CalculatorFrame's labels and fields as an HTML table, followed by
 * its two note labels when they are visible.
 */
package name.welbeza.hakelsoft.report.html;

final class ReportTableHtml extends HtmlWriter {
  private final CalculatorFrame model;

  ReportTableHtml(final CalculatorFrame model) {
    this.model = model;
  }

  @Override
  final String toHtml() {
    // The rows come out in this fixed order, and the ch and kc rows get an empty first cell.
    // Values are read on each call, so the output follows the frame's current text.
    return new StringBuilder("<table>").append(
        row(model.lpsLabel, model.kiLabel, model.kiField))
        .append(row(model.insulationLabel, model.kmLabel, model.kmField))
        .append(row(model.downConductorCountLabel, model.nLabel, model.nField))
        .append(row(model.downConductorSpacingLabel, model.cLabel, model.cField))
        .append(row(model.heightLabel, model.hLabel, model.hField))
        .append(row(model.lengthLabel, model.lLabel, model.lField))
        .append(row("", model.chLabel, model.chField))
        .append(row("", model.kcLabel, model.kcField))
        .append(row(model.distanceLabel, model.sLabel, model.sField))
        .append("</table>")
        .append(labelLine(model.noteLabel))
        .append(labelLine(model.noteNLabel)).toString();
  }
}
