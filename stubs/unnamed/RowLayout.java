package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy: one of the measure policy names (see ColumnPolicy). */
public class RowLayout extends ColumnPolicy {
    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // New policy each call; Compose remembers it per arrangement and alignment.
        return new MeasurePolicy("Row", arrangement, alignment);
    }

    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
