/*
 * Runs AttachmentPreview again with the attachment and both callbacks it captured when the runtime
 * restarts that group.
 */
package unnamed;

import kotlin.Unit;

/** Runs AttachmentPreview again with the arguments of its last pass (the restart of its group). */
public final class AttachmentPreviewRestart implements ContentLambda2 {
    private final Attachment attachment;
    private final ContentSlot onOpen;
    private final ContentSlot onRemove;
    private final int changed;
    private final int kind;

    public AttachmentPreviewRestart(Attachment attachment, ContentSlot onOpen, ContentSlot onRemove, int changed, int kind) {
        this.attachment = attachment;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Passes the saved changed flags with the lowest bit set and ignores the incoming int, as
        // the list's restart does.
        ScheduleComposables.AttachmentPreview(attachment, onOpen, onRemove, (Composer2) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
