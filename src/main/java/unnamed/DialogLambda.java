/*
 * Replays the semester creation dialog during recomposition with its stored source, dismiss action
 * and flags.
 */
package unnamed;

import kotlin.Unit;

/** Runs SemesterCreateDialog again with the arguments of its last pass (the restart of its group). */
public final class DialogLambda implements ContentLambda2 {
    private final SemesterSource source;
    private final Action onDismiss;
    private final int changed;
    private final int kind;

    public DialogLambda(SemesterSource source, Action onDismiss, int changed, int kind) {
        this.source = source;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The lowest bit is set on the stored flags and the current pass's composer is used; the
        // flags passed in are not read.
        SemesterDayComposables.SemesterCreateDialog(source, onDismiss, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
