package unnamed;

/**
 * Stand-in for the Compose runtime's ScopeUpdateScope/RecomposeScopeImpl, returned by
 * endRestartGroup. The restart block the code sets is kept; a state write recomposes the whole
 * composition, which re-runs the group from its caller, so the block is not needed to restart it.
 */
public class ScopeUpdate {
    public final Composition composition;
    public Object block;
    public Object onRecompose;
    public Object updateBlock;

    ScopeUpdate(Composition composition) {
        this.composition = composition;
    }

    public void updateScope(Object block) {
        this.block = block;
    }

    /** Asks for a new pass of the composition this scope belongs to. */
    public void invalidate() {
        composition.invalidate();
    }
}
