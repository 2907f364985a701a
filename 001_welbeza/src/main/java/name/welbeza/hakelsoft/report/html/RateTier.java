package name.welbeza.hakelsoft.report.html;

/**
 * RiskScore.lpsClassFactor accepts only these four tiers and throws otherwise.
 */
public final class RateTier {
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  public static final int THIRD = 3;
  public static final int FOURTH = 4;
}
