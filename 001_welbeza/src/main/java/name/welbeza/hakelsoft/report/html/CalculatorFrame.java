/*
 * Implements the calculator: each hook parses one input or maps a combo index into a shared
 * RiskScore, then refreshResults rewrites every output field from it. The output fields show
 * factors taken from RiskScore and a value s, which is blanked while c or h lies outside its
 * range. The print hook renders the same state into a temporary HTML report and opens it.
 */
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

public final class CalculatorFrame extends AbstractCalculatorFrame {

    /**
     * Single mutable model shared by all hooks; each hook updates it before refreshing.
     */
    private final RiskScore inputData = new RiskScore();

    public CalculatorFrame() {
        // Replaces the size and position the base constructor set with pack().
        setSize(900, 400);
        setLocationRelativeTo(null);
        // Only the c, h and l symbol labels get the longer tooltip dismiss delay.
        final JLabel[] tooltipLabels = {cLabel, hLabel, lLabel};
        for (int i = 0; i < tooltipLabels.length; ++i) {
            tooltipLabels[i].addMouseListener(new TooltipHoverListener(this));
        }
        // Runs once so the outputs show the initial RiskScore before any input.
        refreshResults();
    }

    @Override
    protected final void onClassChanged(final ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final int idx = classCombo.getSelectedIndex();
            // Indices 0 to 3 map to FIRST to FOURTH; any other index, such as -1 with no
            // selection, leaves lpsClass unchanged.
            if (idx == 0) {
                inputData.lpsClass = RateTier.FIRST;
            }
            if (idx == 1) {
                inputData.lpsClass = RateTier.SECOND;
            }
            if (idx == 2) {
                inputData.lpsClass = RateTier.THIRD;
            }
            if (idx == 3) {
                inputData.lpsClass = RateTier.FOURTH;
            }
        }
        // Also runs for DESELECTED, so one combo change refreshes twice, the second time with the
        // new value.
        refreshResults();
    }

    @Override
    protected final void onMaterialChanged(final ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            final int idx = materialCombo.getSelectedIndex();
            if (idx == 0) {
                inputData.material = RateKind.FIRST;
            }
            if (idx == 1) {
                inputData.material = RateKind.SECOND;
            }
        }
        refreshResults();
    }

    @Override
    protected final void onLengthChanged() {
        // Caret moves without edits also land here, so the same text may be parsed again.
        inputData.length = NumberParser.parse(lField.getText());
        refreshResults();
    }

    @Override
    protected final void onCChanged() {
        inputData.spacing = NumberParser.parse(cField.getText());
        refreshResults();
    }

    @Override
    protected final void onHChanged() {
        inputData.height = NumberParser.parse(hField.getText());
        refreshResults();
    }

    @Override
    protected final void onNChanged() {
        inputData.downConductors = NumberParser.parse(nField.getText());
        refreshResults();
    }

    private void refreshResults() {
        kiField.setText(formatNumber(inputData.lpsClassFactor()));
        kmField.setText(formatNumber(inputData.materialFactor()));
        kcField.setText(formatNumber(inputData.coefficient()));
        chField.setText(formatNumber(inputData.ratio()));
        // Both c and h must lie in 3 to 20 inclusive. For example, c = 2 shows the
        // note and blanks s.
        final boolean spacingInRange = (inputData.spacing >= 3) && (inputData.spacing <= 20);
        final boolean heightInRange = (inputData.height >= 3) && (inputData.height <= 20);
        final boolean allInRange = spacingInRange && heightInRange;
        noteLabel.setVisible(!allInRange);
        // Shown whenever fewer than 4 down conductors are entered, for example n = 3, regardless
        // of s.
        noteNLabel.setVisible(inputData.downConductors < 4);
        // This is double arithmetic, so a zero materialFactor yields Infinity or NaN rather than an
        // exception.
        final double s = (inputData.lpsClassFactor() / inputData.materialFactor()) * inputData.coefficient() * inputData.length;
        // For example, factors 0.08, 0.5 and 0.5 with l = 10 give 0.08 / 0.5 * 0.5 * 10 = 0.8,
        // shown only if c and h are in range.
        final boolean visible = (s != 0) && allInRange;
        sField.setText(visible ? formatNumber(s) : "");
    }

    /**
     * Uses the default locale's separators and grouping, with up to four decimals and no trailing
     * zeros: 2.0 gives "2", and 0.123456 gives "0.1235" in an English locale.
     */
    private static String formatNumber(final double number) {
        final NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(4);
        nf.setMinimumFractionDigits(0);
        return nf.format(number);
    }

    @Override
    protected final void onPrint() {
        // The template's {$GENERATED} placeholder receives the table HTML, a line break and the
        // embedImage output for 1.png.
        final HtmlWriter writer = new ReportTableHtml(this);
        final String stub = writer.readTemplate();
        final String replacement = writer.toHtml() + "<br />" + writer.embedImage("1.png");
        final String report = stub.replace("{$GENERATED}", replacement);
        try {
            // Written as UTF-8, kept until the JVM exits, then opened; an IOException is shown in
            // a message dialog instead.
            final File file = File.createTempFile("acmesoft-t-ou-", ".html");
            FileUtils.write(file, report, StandardCharsets.UTF_8);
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
        // Opens a fixed address in the default browser only where Desktop is supported; a failure
        // gives no message.
        if (Desktop.isDesktopSupported()) {
            try {
                Desktop.getDesktop().browse(URI.create("http://www.acmesoft.example"));
            } catch (final Exception ex) {
            }
        }
    }

}
