package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy under this name. */
public final class LayoutKt {
    private LayoutKt() {
    }

    /**
     * Ignores composer and changed and measures nothing, unlike Compose's columnMeasurePolicy,
     * which returns a policy that lays the children out in a column.
     */
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy("Column", arrangement, alignment);
    }
}
