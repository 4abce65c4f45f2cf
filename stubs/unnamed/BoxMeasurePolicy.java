package unnamed;

/** Stand-in for Compose foundation's box MeasurePolicy type: one of the measure policy names (see ColumnPolicy). */
public class BoxMeasurePolicy extends RowMeasurePolicy {
}
