package unnamed;

/** Stand-in for Compose's row MeasurePolicy type: one of the measure policy names (see ColumnPolicy). */
public class RowPolicy extends BoxPolicy {
}
