/*
 * Concrete calculator window. Each input handler copies one control's value into the shared
 * Calculation, then refreshFields recomputes and redisplays every derived value. The index combo
 * picks both the picture shown and the coefficient table, while the class and material combos pick
 * enum values. printReport turns the current page into a temporary HTML file and opens it.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

import util.NumberParser;

public final class DistanceFrame extends FormFrame {
	public DistanceFrame() {
		// FormFrame's constructor has already built and packed the controls; this size replaces
		// the packed size, and null centres the window on the screen.
		setSize(new Dimension(900, 400));
		setLocationRelativeTo(null);
		addLabelListeners();
		// Selects picture and table 1 to match the index combo's first item, so the first refresh
		// works on consistent inputs.
		setImageIndex(1);
		refreshFields();
	}

	private void addLabelListeners() {
		final JLabel[] labels = new JLabel[] { spanLabel, heightValueLabel,
				lengthValueLabel };
		for (final JLabel label : labels) {
			label.addMouseListener(new DismissDelayListener(this));
		}
	}

	@Override
	protected final void onClassChanged(final ItemEvent itemEvent) {
		// Deselect events leave the class unchanged but still refresh, so one combo change
		// refreshes twice. Indexes outside 0 to 3 keep the previous class.
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			final int classIndex = classCombo.getSelectedIndex();
			if (classIndex == 0) {
				inputs.lpsClass = ExposureClass.CLASS_I;
			}
			if (classIndex == 1) {
				inputs.lpsClass = ExposureClass.CLASS_II;
			}
			if (classIndex == 2) {
				inputs.lpsClass = ExposureClass.CLASS_III;
			}
			if (classIndex == 3) {
				inputs.lpsClass = ExposureClass.CLASS_IV;
			}
		}
		refreshFields();
	}

	@Override
	protected final void onMaterialChanged(final ItemEvent itemEvent) {
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			final int mat = materialCombo.getSelectedIndex();
			if (mat == 0) {
				inputs.material = ShadingMode.UNSHADED;
			}
			if (mat == 1) {
				inputs.material = ShadingMode.PARTIAL;
			}
		}
		refreshFields();
	}

	@Override
	protected final void onLengthChanged() {
		// The caret listener calls this on every caret move, not only on edits, so the text is
		// parsed again each time.
		inputs.length = NumberParser
				.parse(lengthField.getText());
		refreshFields();
	}

	@Override
	protected final void onSpanChanged() {
		inputs.spacing = NumberParser
				.parse(spanField.getText());
		refreshFields();
	}

	@Override
	protected final void onHeightChanged() {
		inputs.height = NumberParser
				.parse(heightField.getText());
		refreshFields();
	}

	@Override
	protected final void onIndexChanged(final ItemEvent itemEvent) {
		if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
			final Object item = itemEvent.getItem();
			// The combo items are the strings 1 to 12, so the item "7" parses to 7 and selects
			// CLASS_G and picture 7.
			final int index = NumberParser.parse(item.toString()).intValue();
			setImageIndex(index);
			refreshFields();
		}
	}

	/**
	 * For index 3 the icon is loaded from "name/welbeza/hakelsoft/dv/report/3.png"; an index outside
	 * 1 to 12 changes the icon but keeps the previous coefficients.
	 */
	private void setImageIndex(final int index) {
		imageLabel.setIcon(new ImageIcon(getClass().getClassLoader().getResource(
				String.format("%s/%d.png", getClass().getPackage().getName()
						.replace(".", "/"), index))));
		if (index == 1) {
			inputs.coefficients = CoefficientTable.CLASS_A;
		}
		if (index == 2) {
			inputs.coefficients = CoefficientTable.CLASS_B;
		}
		if (index == 3) {
			inputs.coefficients = CoefficientTable.CLASS_C;
		}
		if (index == 4) {
			inputs.coefficients = CoefficientTable.CLASS_D;
		}
		if (index == 5) {
			inputs.coefficients = CoefficientTable.CLASS_E;
		}
		if (index == 6) {
			inputs.coefficients = CoefficientTable.CLASS_F;
		}
		if (index == 7) {
			inputs.coefficients = CoefficientTable.CLASS_G;
		}
		if (index == 8) {
			inputs.coefficients = CoefficientTable.CLASS_H;
		}
		if (index == 9) {
			inputs.coefficients = CoefficientTable.CLASS_I;
		}
		if (index == 10) {
			inputs.coefficients = CoefficientTable.CLASS_J;
		}
		if (index == 11) {
			inputs.coefficients = CoefficientTable.CLASS_K;
		}
		if (index == 12) {
			inputs.coefficients = CoefficientTable.CLASS_L;
		}
	}

	private void refreshFields() {
		kiField.setText(formatNumber(inputs.lpsClassFactor()));
		kmField.setText(formatNumber(inputs.materialFactor()));
		kcField.setText(formatNumber(inputs.lookupCoefficient()));
		chField.setText(formatNumber(inputs.ratio()));
		// A result of exactly 0.0 is shown as an empty field rather than as 0.
		distanceField
				.setText(inputs.computeResult() == 0.0 ? "" : formatNumber(inputs
						.computeResult()));
		// The note appears when the ratio lies outside 0.33 to 2.0: 0.25 or 2.5 show it, and 1.0
		// hides it. Because the test is written as negations, a NaN ratio also shows it.
		noteLabel.setVisible(!(inputs.ratio() >= 0.33)
				|| !(inputs.ratio() <= 2.0));
	}

	private static String formatNumber(final double number) {
		// Uses the default locale's separators, with up to four decimals and no trailing zeros:
		// 2.0 gives "2" and 0.123456 gives "0.1235".
		final NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(4);
		nf.setMinimumFractionDigits(0);
		return nf.format(number);
	}

	@Override
	protected final void printReport() {
		final HtmlReport report = new ReportTableHtml(this);
		String template = report.loadTemplate();
		final String generated = report.buildTable();
		final String image = report.defaultImage();
		// The template's {$GENERATED} placeholder receives the table, a line break and then the
		// image markup.
		template = template.replace("{$GENERATED}", generated + "<br />" + image);
		try {
			// The report is written as UTF-8 to a temporary file that is removed when the JVM
			// exits. Any I/O failure is shown in a dialog with the exception message.
			final File reportFile = File.createTempFile("acme-t-ou-", ".html");
			FileUtils.write(reportFile, template, StandardCharsets.UTF_8);
			reportFile.deleteOnExit();
			HtmlReport.openFile(reportFile);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
		}
	}

	@Override
	protected final void openWebsite() {
		// Without desktop support the button does nothing, and any failure to launch the browser
		// is ignored.
		if (Desktop.isDesktopSupported()) {
			try {
				final Desktop desktop = Desktop.getDesktop();
				desktop.browse(URI.create("http://www.acme.example"));
			} catch (Exception ignored) {
			}
		}
	}

	@Override
	protected final void closeWindow() {
		// Matches the frame's DISPOSE_ON_CLOSE setting, so the exit menu item and the window's
		// close box end the window the same way.
		dispose();
	}

	/**
	 * Holds every input and derives the displayed values. It is assigned only after FormFrame's
	 * constructor returns, so no handler may run while FormFrame builds its controls.
	 */
	private final Calculation inputs = new Calculation();
}
