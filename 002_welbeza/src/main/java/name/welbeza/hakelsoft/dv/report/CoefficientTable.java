/*
 * Twelve fixed tables of four coefficients, one for each spacing-to-height ratio 0.33, 0.5, 1.0
 * and 2.0. interpolate computes the ratio, clears the instance field result, then lets each of
 * three bands between neighbouring ratios overwrite it. A ratio outside 0.33 to 2.0 matches no
 * band, so it yields 0.
 */
package name.welbeza.hakelsoft.dv.report;

public final class CoefficientTable {
    private final double[] values;
    public static final CoefficientTable CLASS_A = new CoefficientTable(0.57, 0.6, 0.66, 0.75);
    public static final CoefficientTable CLASS_B = new CoefficientTable(0.47, 0.52, 0.62, 0.73);
    public static final CoefficientTable CLASS_C = new CoefficientTable(0.44, 0.5, 0.62, 0.73);
    public static final CoefficientTable CLASS_D = new CoefficientTable(0.4, 0.43, 0.5, 0.6);
    public static final CoefficientTable CLASS_E = new CoefficientTable(0.35, 0.39, 0.47, 0.59);
    public static final CoefficientTable CLASS_F = new CoefficientTable(0.31, 0.35, 0.45, 0.58);
    public static final CoefficientTable CLASS_G = new CoefficientTable(0.31, 0.33, 0.37, 0.41);
    public static final CoefficientTable CLASS_H = new CoefficientTable(0.28, 0.33, 0.37, 0.41);
    public static final CoefficientTable CLASS_I = new CoefficientTable(0.27, 0.33, 0.37, 0.41);
    public static final CoefficientTable CLASS_J = new CoefficientTable(0.23, 0.25, 0.3, 0.35);
    public static final CoefficientTable CLASS_K = new CoefficientTable(0.21, 0.24, 0.29, 0.35);
    public static final CoefficientTable CLASS_L = new CoefficientTable(0.2, 0.23, 0.29, 0.35);
    private double result;

    /**
     * The array is stored as given. applyBand reads up to index 3, so each table needs at least
     * four values.
     */
    private CoefficientTable(double... coefficients) {
        this.values = coefficients;
    }

    public final double interpolate(double spacing, double height) {
        // Zero height gives ratio 0, which lies below every band, so the result is 0.
        double ratio = height == 0.0 ? 0.0 : spacing / height;
        this.result = 0.0;
        // Bands meet at 0.5 and 1.0, so a boundary ratio matches two calls. The later one wins,
        // and both give the same value: ratio 0.5 yields values[1] either way.
        this.applyBand(ratio, 0.33, 0.5, 0);
        this.applyBand(ratio, 0.5, 1.0, 1);
        this.applyBand(ratio, 1.0, 2.0, 2);
        return this.result;
    }

    // Linearly interpolates between two adjacent coefficients when the ratio lies within [lower, upper].
    private void applyBand(double ratio, double lower, double upper, int index) {
        if (ratio >= lower && ratio <= upper) {
            double lowerValue = values[index];
            double upperValue = values[index + 1];
            // This works out to (ratio - lower) / (upper - lower). For CLASS_A at ratio 0.75 the
            // scale is 0.5, giving 0.6 + 0.06 × 0.5 = 0.63. When ratio equals lower, the inner
            // division is Infinity and the scale is 0.
            double scale = 1.0 / ((upper - lower) / (ratio - lower));
            result = lowerValue + (upperValue - lowerValue) * scale;
        }
    }
}
