/*
 * Keeps one EventDetailSheet call's entry, source, dismiss callback and changed flags. Each invoke
 * replays that call with the composer it is given and ignores the second argument.
 */
package unnamed;

import kotlin.Unit;

/** Runs EventDetailSheet again with the arguments of its last pass (the restart of its group). */
public final class EventSheetRestart implements ContentLambda2 {
    private final EventEntry entry;
    private final SemesterSource source;
    private final ContentSlot onDismiss;
    private final int changed;
    private final int kind;

    public EventSheetRestart(EventEntry entry, SemesterSource source, ContentSlot onDismiss, int changed, int kind) {
        this.entry = entry;
        this.source = source;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Bit 0 is set on the stored changed flags for every replay.
        SemesterComposables.EventDetailSheet(entry, source, onDismiss, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
