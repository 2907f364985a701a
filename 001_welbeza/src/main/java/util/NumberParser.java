package util;

/**
 * Reads the numbers typed into the calculators' fields.
 */
public final class NumberParser {

  private NumberParser() {
  }

  /**
   * Accepts a decimal point or a decimal comma; blank or other text gives 0.
   */
  public static Double parse(final String text) {
    try {
      return Double.valueOf(text.trim().replace(',', '.'));
    } catch (final NumberFormatException ex) {
      return 0d;
    }
  }
}
