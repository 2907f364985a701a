package name.welbeza.hakelsoft.report.html;

final class RiskScore {
  int grade = RateTier.FIRST;
  int kind = RateKind.FIRST;
  double total, sum, count, deviation;

  /**
   * Grades outside the four tiers throw; THIRD and FOURTH share one rate.
   */
  final double gradeRate() {
    if (grade == RateTier.FIRST) {
      return 0.08d;
    } else if (grade == RateTier.SECOND) {
      return 0.06d;
    } else if (grade == RateTier.THIRD) {
      return 0.04d;
    } else if (grade == RateTier.FOURTH) {
      return 0.04d;
    }
    throw new IllegalStateException();
  }

  final double kindFactor() {
    if (kind == RateKind.FIRST) {
      return 1d;
    } else if (kind == RateKind.SECOND) {
      return 0.5d;
    }
    throw new IllegalStateException();
  }

  /**
   * Zero deviation scores 0 instead of dividing by zero. For deviation 0.5 and mean 8: 1 + 0.1 +
   * 0.2 × 2 = 1.5.
   */
  final double score() {
    if (deviation == 0d) {
      return 0d;
    }
    // Base term from the deviation plus a share of the cube root of the mean.
    return 1d / (2d * deviation) + 0.1d +
           0.2d * Math.pow(mean(), 0.3333333333333333d);
  }

  final double mean() {
    if (count == 0d) {
      return 0d;
    }
    return sum / count;
  }
}
