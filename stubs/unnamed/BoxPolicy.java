package unnamed;

/** Stand-in for Compose's box MeasurePolicy type: one of the measure policy names (see ColumnPolicy). */
public class BoxPolicy extends BoxMeasurePolicy {
}
