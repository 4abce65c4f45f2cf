/*
 * Restarts SemesterScreen with the onBack and changed bits captured from its previous pass.
 */
package unnamed;

import kotlin.Unit;

/** Runs SemesterScreen again with the arguments of its last pass (the restart of its group). */
public final class RecomposeBlock implements ContentLambda2 {
    private final Action onBack;
    private final int changed;
    private final int kind;

    public RecomposeBlock(Action onBack, int changed, int kind) {
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Uses the stored changed bits with the low bit set and ignores the ones passed to this
        // call.
        SemesterComposables.SemesterScreen(onBack, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
