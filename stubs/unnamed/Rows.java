package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy under this name. */
public final class Rows {
    private Rows() {
    }

    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowLayoutFactory.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowLayoutFactory.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
