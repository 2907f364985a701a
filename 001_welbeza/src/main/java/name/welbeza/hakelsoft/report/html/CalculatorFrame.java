package name.welbeza.hakelsoft.report.html;

import java.awt.Desktop;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

import util.NumberParser;

/**
 * Keeps all inputs in one RiskScore and recomputes every output after each change.
 */
public final class CalculatorFrame extends AbstractCalculatorFrame {

    private final RiskScore inputData = new RiskScore();

    public CalculatorFrame() {
        // Replaces the size chosen by pack in the superclass. The frame is not resizable, so this
        // size stays.
        setSize(900, 400);
        setLocationRelativeTo(null);
        // Only the c, h and l labels get the long tooltip dismiss delay.
        final JLabel[] tooltipLabels = {cLabel, hLabel, lLabel};
        for (int i = 0; i < tooltipLabels.length; ++i) {
            tooltipLabels[i].addMouseListener(new TooltipHoverListener(this));
        }
        refreshResults();
    }

    @Override
    protected final void onClassChanged(final ItemEvent e) {
        // The deselect event leaves the tier unchanged, but the refresh still runs for both
        // events. An index outside 0 to 3 keeps the previous tier.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final int idx = classCombo.getSelectedIndex();
            if (idx == 0) {
                inputData.grade = RateTier.FIRST;
            }
            if (idx == 1) {
                inputData.grade = RateTier.SECOND;
            }
            if (idx == 2) {
                inputData.grade = RateTier.THIRD;
            }
            if (idx == 3) {
                inputData.grade = RateTier.FOURTH;
            }
        }
        refreshResults();
    }

    @Override
    protected final void onMaterialChanged(final ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final int idx = materialCombo.getSelectedIndex();
            if (idx == 0) {
                inputData.kind = RateKind.FIRST;
            }
            if (idx == 1) {
                inputData.kind = RateKind.SECOND;
            }
        }
        refreshResults();
    }

    @Override
    protected final void onLengthChanged() {
        inputData.total = NumberParser.parse(lField.getText());
        refreshResults();
    }

    @Override
    protected final void onCChanged() {
        inputData.sum = NumberParser.parse(cField.getText());
        refreshResults();
    }

    @Override
    protected final void onHChanged() {
        inputData.count = NumberParser.parse(hField.getText());
        refreshResults();
    }

    @Override
    protected final void onNChanged() {
        inputData.deviation = NumberParser.parse(nField.getText());
        refreshResults();
    }

    private void refreshResults() {
        kiField.setText(formatNumber(inputData.gradeRate()));
        kmField.setText(formatNumber(inputData.kindFactor()));
        kcField.setText(formatNumber(inputData.score()));
        chField.setText(formatNumber(inputData.mean()));
        // Both c (sum) and h (count) must lie in 3 to 20 inclusive. For example, c = 2 shows the
        // note and blanks s.
        final boolean rangeHeightResult = (inputData.sum >= 3) && (inputData.sum <= 20);
        final boolean rangeWidthResult = (inputData.count >= 3) && (inputData.count <= 20);
        final boolean rangeAllResult = rangeHeightResult && rangeWidthResult;
        noteLabel.setVisible(!rangeAllResult);
        // This note depends only on n being below 4 and does not affect s.
        noteNLabel.setVisible(inputData.deviation < 4);
        // This is double arithmetic, so a zero kindFactor yields Infinity or NaN rather than an
        // exception.
        final double s = (inputData.gradeRate() / inputData.kindFactor()) * inputData.score() * inputData.total;
        // A result of exactly 0 is shown as an empty field.
        final boolean visible = (s != 0) && rangeAllResult;
        sField.setText(visible ? formatNumber(s) : "");
    }

    /**
     * Formats with locale grouping and at most 4 decimals. For example, 1234.56789 gives
     * "1,234.5679" in an English locale.
     */
    private static String formatNumber(final double number) {
        final Double boxed = number;
        if (boxed == null) {
            return "";
        }
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(4);
        nf.setMinimumFractionDigits(0);
        return nf.format(boxed);
    }

    @Override
    protected final void onPrint() {
        final HtmlWriter writer = new ReportTableHtml(this);
        final String stub = writer.readTemplate();
        // The template's {$GENERATED} marker is replaced by the table followed by the embedded
        // diagram image.
        final String replacement = writer.toHtml() + "<br />" + writer.embedImage("1.png");
        final String report = stub.replace("{$GENERATED}", replacement);
        try {
            final File file = File.createTempFile("acmesoft-t-ou-", ".html");
            FileUtils.write(file, report, StandardCharsets.UTF_8);
            // The file stays while the application runs so the opened viewer can read it. It is
            // removed when the JVM exits.
            file.deleteOnExit();
            HtmlWriter.openFile(file);
        } catch (final IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    @Override
    protected final void onExit() {
        dispose();
    }

    @Override
    protected final void onWebsite() {
        // Without desktop support, the button does nothing.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().browse(URI.create("http://www.acmesoft.example"));
            } catch (final Exception ex) {
            }
        }
    }

}
