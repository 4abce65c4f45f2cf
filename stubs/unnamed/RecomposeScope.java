package unnamed;

/** Stand-in for the Compose runtime's RecomposeScope: one of its names (see ScopeUpdate). */
public class RecomposeScope extends ScopeUpdate {
    RecomposeScope(Composition composition) {
        super(composition);
    }
}
