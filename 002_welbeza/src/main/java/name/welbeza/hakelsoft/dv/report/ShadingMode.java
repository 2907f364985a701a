package name.welbeza.hakelsoft.dv.report;

/**
 * Insulating material codes (air, then concrete, brick or wood) read by
 * Calculation.materialFactor; any other value makes it throw.
 */
public final class ShadingMode {
    public static final int UNSHADED = 1;
    public static final int PARTIAL = 2;
    private static final int[] SHADING_VALUES = new int[]{UNSHADED, PARTIAL};
}
