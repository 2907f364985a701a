/*
 * Holds the inputs for one calculation: a class code, a material code, a coefficient table and
 * three dimensions, which callers set directly before calling computeResult. computeResult divides
 * the class factor by the material factor, then multiplies by the coefficient the table
 * interpolates from spacing and height, and by length. The constructor defaults the codes to
 * CLASS_I and UNSHADED and the table to CLASS_A.
 */
package name.welbeza.hakelsoft.dv.report;

final class Calculation {
    int lpsClass;
    int material;
    CoefficientTable coefficients;
    double length;
    double spacing;
    double height;

    Calculation() {
        this.lpsClass = ExposureClass.CLASS_I;
        this.material = ShadingMode.UNSHADED;
        this.coefficients = CoefficientTable.CLASS_A;
    }

    final double computeResult() {
        // Example: class I 0.08, air 1.0, coefficient 0.6, length 100 gives 4.8; concrete, brick
        // or wood divides by 0.5, doubling it.
        return this.lpsClassFactor() / this.materialFactor() * this.lookupCoefficient() * this.length;
    }

    /**
     * Classes III and IV share 0.04. Any code outside the four constants throws
     * IllegalStateException, which propagates out of computeResult.
     */
    final double lpsClassFactor() {
        if (this.lpsClass == ExposureClass.CLASS_I) {
            return 0.08;
        }
        if (this.lpsClass == ExposureClass.CLASS_II) {
            return 0.06;
        }
        if (this.lpsClass == ExposureClass.CLASS_III) {
            return 0.04;
        }
        if (this.lpsClass == ExposureClass.CLASS_IV) {
            return 0.04;
        }
        throw new IllegalStateException();
    }

    final double materialFactor() {
        if (this.material == ShadingMode.UNSHADED) {
            return 1.0;
        }
        if (this.material == ShadingMode.PARTIAL) {
            return 0.5;
        }
        throw new IllegalStateException();
    }

    final double lookupCoefficient() {
        return this.coefficients.interpolate(this.spacing, this.height);
    }

    final double ratio() {
        // Zero height returns 0 instead of NaN or Infinity.
        if (this.height == 0.0) {
            return 0.0;
        }
        return this.spacing / this.height;
    }
}
