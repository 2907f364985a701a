package name.welbeza.hakelsoft.report.html;

/**
 * RiskScore.materialFactor accepts only these two kinds and throws otherwise.
 */
public final class RateKind {
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  private static final int[] VALUES = new int[]{FIRST, SECOND};
}
