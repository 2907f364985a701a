package name.welbeza.hakelsoft.dv.report;

/**
 * LPS class codes read by Calculation.lpsClassFactor; any other value makes it throw.
 */
public final class ExposureClass {
    public static final int CLASS_I = 1;
    public static final int CLASS_II = 2;
    public static final int CLASS_III = 3;
    public static final int CLASS_IV = 4;
}
