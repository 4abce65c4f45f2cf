/*
 * Draws one text chip per attachment. Each chip's click gets a PreviewFile that holds the shared
 * preview state and the attachment's file, found in the app's private files directory.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import java.io.File;

/** The attachments as chips: a click previews the file (kept in the app's attachments folder). */
public final class AttachmentListBody implements ContentLambda2 {
    private final List attachments;
    private final Context context;
    private final MutableState preview;

    public AttachmentListBody(List attachments, Context context, ChangeSink sink, BlockTransform onRemove, MutableState preview, int kind) {
        this.attachments = attachments;
        this.context = context;
        this.preview = preview;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Chips follow list order; an empty list draws nothing.
        for (Object o : attachments) {
            Attachment attachment = (Attachment) o;
            // The path is filesDir/attachments/fileName, so two attachments with the same name
            // point at the same file.
            MiscHelpers.textChip(attachment.fileName, new PreviewFile(preview, new File(new File(context.getFilesDir(), "attachments"), attachment.fileName)), c, 0);
        }
        return Unit.INSTANCE;
    }
}
