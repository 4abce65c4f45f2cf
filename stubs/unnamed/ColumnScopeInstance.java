package unnamed;

/** Stand-in for Compose foundation's ColumnScope receiver: its weight modifier is recorded. */
public final class ColumnScopeInstance {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();

    private ColumnScopeInstance() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ModifierElement.on(modifier, "weight", weight, fill);
    }
}
