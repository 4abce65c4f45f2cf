/*
 * Runs AttachmentList again with the list and callback it captured when the runtime restarts that
 * group.
 */
package unnamed;

import kotlin.Unit;

/** Runs AttachmentList again with the arguments of its last pass (the restart of its group). */
public final class AttachmentListRestart implements ContentLambda2 {
    private final java.util.List list;
    private final BlockTransform onRemove;
    private final int changed;
    private final int kind;

    public AttachmentListRestart(java.util.List list, BlockTransform onRemove, int changed, int kind) {
        this.list = list;
        this.onRemove = onRemove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The saved changed flags are passed with the lowest bit set; the int the runtime hands in
        // is not used.
        ScheduleComposables.AttachmentList(list, onRemove, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
