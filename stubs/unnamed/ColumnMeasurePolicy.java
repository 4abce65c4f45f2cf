package unnamed;

/** Stand-in for Compose foundation's column MeasurePolicy type: one of the measure policy names (see ColumnPolicy). */
public class ColumnMeasurePolicy {
}
