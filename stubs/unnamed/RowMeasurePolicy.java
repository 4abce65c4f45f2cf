package unnamed;

/** Stand-in for Compose foundation's row MeasurePolicy type: one of the measure policy names (see ColumnPolicy). */
public class RowMeasurePolicy extends ColumnMeasurePolicy {
}
