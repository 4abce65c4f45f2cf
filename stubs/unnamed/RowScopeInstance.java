package unnamed;

/** Stand-in for Compose foundation's RowScope receiver: its weight modifier is recorded. */
public final class RowScopeInstance {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();

    private RowScopeInstance() {
    }

    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        // No check that weight is above zero, which Compose requires.
        return ModifierElement.on(modifier, "weight", weight, fill);
    }
}
