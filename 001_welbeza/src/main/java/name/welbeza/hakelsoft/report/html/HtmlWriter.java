/*
 * Base for writers that render Swing label and text-field contents as HTML. Subclasses build
 * toHtml from row, one three-cell table row per call, and labelLine, while the other helpers load
 * a template, inline images and open files.
 */
package name.welbeza.hakelsoft.report.html;

import static java.awt.Desktop.getDesktop;
import static java.awt.Desktop.isDesktopSupported;
import static java.lang.String.format;
import static org.apache.commons.codec.binary.Base64.encodeBase64;
import static org.apache.commons.io.IOUtils.toByteArray;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

import org.apache.commons.io.IOUtils;

abstract class HtmlWriter {
  /**
   * The resource is looked up relative to this class's package, and an IOException while reading
   * yields an empty string instead.
   */
  final String readTemplate() {
    try (final InputStream inputStream =
        getClass().getResourceAsStream("print_template.html")) {
      return IOUtils.toString(inputStream);
    } catch (final IOException ignored) {
    }
    return "";
  }

  /**
   * Base64-encodes the resource bytes into a data URI typed as PNG, so the HTML needs no separate
   * image file; on IOException it returns an empty string.
   */
  final String embedImage(final String fileName) {
    try {
      return format("<img alt='' src='data:image/png;base64,%s' />",
          new String(encodeBase64(toByteArray(getClass().getResource(fileName)))));
    } catch (IOException ignored) {
      return "";
    }
  }

  abstract String toHtml();

  static void openFile(final File file) {
    // Without desktop support, or when opening throws, nothing happens and the caller is not told.
    if (isDesktopSupported()) {
      try {
        final Desktop desktop = getDesktop();
        desktop.open(file);
      } catch (Exception ignored) {
      }
    }
  }

  static String labelLine(final JLabel label) {
    // A hidden label adds nothing, and a visible one is placed on a new line after CRLF and <br
    // />.
    if (label.isVisible()) {
      return new StringBuilder("\r\n<br />").append(label.getText()).toString();
    }
    return "";
  }

  final String row(final JLabel name, final JLabel value, final JTextComponent field) {
    return tableRow(name.getText(), value.getText(), field.getText());
  }

  final String row(final String name, final JLabel value, final JTextComponent field) {
    return tableRow(name, value.getText(), field.getText());
  }

  private static String tableRow(final String name, final String value,
      final String output) {
    return format("<tr><td>%s</td><td>%s</td><td>%s</td></tr>\r\n",
        name, value, output);
  }
}
