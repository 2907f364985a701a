package name.welbeza.hakelsoft.dv.report;

final class Calculation {
    int glazingType;
    int shadingMode;
    CoefficientTable coefficients;
    double surfaceArea;
    double totalGain;
    double totalArea;

    Calculation() {
        this.glazingType = ExposureClass.CLASS_I;
        this.shadingMode = ShadingMode.UNSHADED;
        this.coefficients = CoefficientTable.CLASS_A;
    }

    final double computeResult() {
        // Example: class I 0.08, unshaded 1.0, coefficient 0.6, area 100 gives 4.8; partial
        // shading divides by 0.5, doubling it.
        return this.glazingFactor() / this.shadingFactor() * this.lookupCoefficient() * this.surfaceArea;
    }

    final double glazingFactor() {
        if (this.glazingType == ExposureClass.CLASS_I) {
            return 0.08;
        }
        if (this.glazingType == ExposureClass.CLASS_II) {
            return 0.06;
        }
        if (this.glazingType == ExposureClass.CLASS_III) {
            return 0.04;
        }
        if (this.glazingType == ExposureClass.CLASS_IV) {
            return 0.04;
        }
        // Unknown codes throw rather than fall back to a default factor.
        throw new IllegalStateException();
    }

    final double shadingFactor() {
        if (this.shadingMode == ShadingMode.UNSHADED) {
            return 1.0;
        }
        if (this.shadingMode == ShadingMode.PARTIAL) {
            return 0.5;
        }
        throw new IllegalStateException();
    }

    final double lookupCoefficient() {
        return this.coefficients.interpolate(this.totalGain, this.totalArea);
    }

    final double averageGain() {
        // Zero area returns 0 instead of NaN or Infinity.
        if (this.totalArea == 0.0) {
            return 0.0;
        }
        return this.totalGain / this.totalArea;
    }
}
