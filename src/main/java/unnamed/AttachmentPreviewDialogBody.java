/*
 * Draws the preview dialog's content: the file's image above a close button tied to the shared
 * preview state.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import java.io.File;

/** The preview dialog: the image and a close button. */
public final class AttachmentPreviewDialogBody implements ContentLambda2 {
    private final File file;
    private final MutableState preview;

    public AttachmentPreviewDialogBody(int kind, File file, MutableState preview) {
        this.file = file;
        this.preview = preview;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            MiscHelpers.fileImage(file, EmptyModifier.INSTANCE, c, 0);
            // Close sets the preview state to null; it is the only change this content makes to
            // that state.
            ScheduleUi.button(c, ScheduleUi.string(c, R.string.schedule_close), () -> preview.setValue(null));
        });
        return Unit.INSTANCE;
    }
}
