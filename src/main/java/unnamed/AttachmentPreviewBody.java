/*
 * Draws a column with the attachment's image loaded from file, its file name, and a row holding
 * open and remove buttons. The buttons only call the callbacks passed in, so opening and removing
 * happen in the caller.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import java.io.File;

/** An attachment's preview: the image, its name, open and remove. */
public final class AttachmentPreviewBody implements ContentLambda2 {
    private final Attachment attachment;
    private final File file;
    private final ContentSlot onOpen;
    private final ContentSlot onRemove;

    public AttachmentPreviewBody(Attachment attachment, File file, ContentSlot onOpen, ContentSlot onRemove, int kind) {
        this.attachment = attachment;
        this.file = file;
        this.onOpen = onOpen;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Column order sets the layout: the image on top, then the name, then the button row.
        ScheduleUi.column(c, () -> {
            MiscHelpers.fileImage(file, EmptyModifier.INSTANCE, c, 0);
            ScheduleUi.text(c, attachment.fileName);
            ScheduleUi.row(c, () -> {
                // Method references adapt each ContentSlot to the button's click; the labels come
                // from string resources.
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.attachment_open), onOpen::invoke);
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.attachment_remove), onRemove::invoke);
            });
        });
        return Unit.INSTANCE;
    }
}
