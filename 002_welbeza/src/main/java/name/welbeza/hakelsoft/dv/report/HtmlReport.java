/*
 * Base for HTML report builders. It loads an HTML template resource, embeds PNG resources as
 * base64 data URIs, and formats three-cell table rows from the text of Swing labels and text
 * components. Subclasses supply the table through buildTable and may choose another image by
 * overriding defaultImage. openFile hands a file to the desktop's default application.
 */
package name.welbeza.hakelsoft.dv.report;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

abstract class HtmlReport {
    final String loadTemplate() {
        // The name resolves relative to the runtime class's package. A read failure returns an
        // empty string.
        try (InputStream template = this.getClass()
                .getResourceAsStream("print_template.html")) {
            return IOUtils.toString(template);
        } catch (final IOException ignored) {
            return "";
        }
    }

    String defaultImage() {
        return imageTag("1.png");
    }

    final String imageTag(String resourceName) {
        try {
            return String.format(
                    "<img alt='' src='data:image/png;base64,%s' />",
                    new String(
                            Base64.encodeBase64(IOUtils.toByteArray(this
                                    .getClass().getResource(resourceName)))));
        } catch (final IOException ignored) {
            return "";
        }
    }

    abstract String buildTable();

    /**
     * Returns silently when the Desktop API is unsupported and swallows any exception from open,
     * so callers learn of no failure.
     */
    static void openFile(final File file) {
        if (!Desktop.isDesktopSupported()) {
            return;
        }

        try {
            Desktop.getDesktop().open(file);
        } catch (final Exception ignored) {
        }
    }

    final String rowFromLabels(JLabel label, JLabel valueLabel, JTextComponent valueComponent) {
        return formatRow(label.getText(), valueLabel.getText(), valueComponent.getText());
    }

    final String rowWithText(String prefix, JLabel suffixLabel, JTextComponent value) {
        return formatRow(prefix, suffixLabel.getText(), value.getText());
    }

    /**
     * Cell text goes into the markup unchanged, and each row ends with CRLF.
     */
    private static String formatRow(String first, String second, String third) {
        return String.format("<tr><td>%s</td><td>%s</td><td>%s</td></tr>\r\n", first, second, third);
    }
}
