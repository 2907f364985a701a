package name.welbeza.hakelsoft.dv.report;

/**
 * Codes read by Calculation.shadingFactor; any other value makes it throw.
 */
public final class ShadingMode {
    public static final int UNSHADED = 1;
    public static final int PARTIAL = 2;
    private static final int[] SHADING_VALUES = new int[]{UNSHADED, PARTIAL};
}
