package name.welbeza.hakelsoft.report.html;

final class RiskScore {
  int lpsClass = RateTier.FIRST;
  int material = RateKind.FIRST;
  double length, spacing, height, downConductors;

  /**
   * LPS classes outside the four tiers throw; THIRD and FOURTH share one rate.
   */
  final double lpsClassFactor() {
    if (lpsClass == RateTier.FIRST) {
      return 0.08d;
    } else if (lpsClass == RateTier.SECOND) {
      return 0.06d;
    } else if (lpsClass == RateTier.THIRD) {
      return 0.04d;
    } else if (lpsClass == RateTier.FOURTH) {
      return 0.04d;
    }
    throw new IllegalStateException();
  }

  final double materialFactor() {
    if (material == RateKind.FIRST) {
      return 1d;
    } else if (material == RateKind.SECOND) {
      return 0.5d;
    }
    throw new IllegalStateException();
  }

  /**
   * Zero down conductors give 0 instead of dividing by zero. For n = 0.5 and c/h = 8: 1 + 0.1 +
   * 0.2 × 2 = 1.5.
   */
  final double coefficient() {
    if (downConductors == 0d) {
      return 0d;
    }
    // Base term from the number of down conductors plus a share of the cube root of c/h.
    return 1d / (2d * downConductors) + 0.1d +
           0.2d * Math.pow(ratio(), 0.3333333333333333d);
  }

  final double ratio() {
    if (height == 0d) {
      return 0d;
    }
    return spacing / height;
  }
}
