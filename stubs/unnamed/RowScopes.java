package unnamed;

/** Stand-in for Compose foundation's RowScope.weight in its static call form. */
public final class RowScopes {
    private RowScopes() {
    }

    public static Modifier weight(RowScopeInstance scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
