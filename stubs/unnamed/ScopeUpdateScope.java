package unnamed;

/** Stand-in for the Compose runtime's ScopeUpdateScope: one of its names (see ScopeUpdate). */
public final class ScopeUpdateScope extends RecomposeScope {
    ScopeUpdateScope(Composition composition) {
        super(composition);
    }
}
