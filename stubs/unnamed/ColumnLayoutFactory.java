package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy under this name. */
public final class ColumnLayoutFactory {
    private ColumnLayoutFactory() {
    }

    public static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy("Column", arrangement, alignment);
    }
}
