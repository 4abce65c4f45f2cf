package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy under this name. */
public final class Columns {
    private Columns() {
    }

    public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnLayoutFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnLayoutFactory.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
