/*
 * Restart callback that reruns renderEditPeriods with its stored back action and changed mask.
 */
package unnamed;

import kotlin.Unit;

/** Runs renderEditPeriods again with the arguments of its last pass (the restart of its group). */
public final class ScopeUpdateLambda implements ContentLambda2 {
    private final Action onBack;
    private final int changed;
    private final int kind;

    public ScopeUpdateLambda(Action onBack, int changed, int kind) {
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The mask passed in is ignored; the stored one is reused with bit 0 set.
        RowComposables.renderEditPeriods(onBack, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
