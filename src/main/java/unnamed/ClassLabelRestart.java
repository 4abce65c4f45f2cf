/*
 * Saves the message, kind, both actions and flags of a ClassLabelRow pass, so its group can draw
 * it again unchanged.
 */
package unnamed;

import kotlin.Unit;

/** Runs ClassLabelRow again with the arguments of its last pass (the restart of its group). */
public final class ClassLabelRestart implements ContentLambda2 {
    private final String message;
    private final ErrorKind kind;
    private final ContentSlot onRetry;
    private final ContentSlot onAction;
    private final int changed;

    public ClassLabelRestart(String message, ErrorKind kind, ContentSlot onRetry, ContentSlot onAction, int changed) {
        this.message = message;
        this.kind = kind;
        this.onRetry = onRetry;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Uses the composer passed to invoke and sends the saved flags with the lowest bit set;
        // the second argument is not read.
        ScheduleComposables.ClassLabelRow(message, kind, onRetry, onAction, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
