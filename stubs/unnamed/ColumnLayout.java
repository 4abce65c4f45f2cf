package unnamed;

/** Stand-in for Compose foundation's column measure policy type: one of the measure policy names (see ColumnPolicy). */
public class ColumnLayout extends RowLayout {

    public static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy("Column", arrangement, alignment);
    }
}
