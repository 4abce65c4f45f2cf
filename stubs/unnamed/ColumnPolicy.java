package unnamed;

/** Stand-in for a Compose layout's MeasurePolicy type: one of its names (ColumnPolicy, RowLayout, ColumnLayout, MeasurePolicy), a chain of classes whose last is the one made. */
public class ColumnPolicy extends RowPolicy {
}
