/*
 * Confirms a semester delete. It records one change built from the source and the stamped target,
 * marks the screen saved, and clears the target, which closes the confirmation.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

/** Deletes the semester asked about (and closes the question). */
public final class DeleteSemesterAction implements ContentSlot {
    private final SemesterInfo target;
    private final SemesterSource source;
    private final Context context;
    private final ChangeSink sink;
    private final MutableState saved;
    private final MutableState deleteTarget;

    public DeleteSemesterAction(SemesterInfo target, SemesterInfo current, SemesterSource source, Context context, ChangeSink sink, MutableState saved, MutableState deleteTarget) {
        this.target = target;
        this.source = source;
        this.context = context;
        this.sink = sink;
        this.saved = saved;
        this.deleteTarget = deleteTarget;
    }

    @Override
    public Object invoke() {
        // One clock reading serves both stamp arguments and the change, so all three carry the
        // same time.
        long now = System.currentTimeMillis();
        String description = context.getString(R.string.delete_desc, target.name);
        ChangeSink.record(sink, UiConstants.buildChange(source, target.stamped(now, now), description, now), description, 4);
        // Set after recording, so the saved flag and the closing of the question follow the change
        // reaching the sink.
        saved.setValue(Boolean.TRUE);
        deleteTarget.setValue(null);
        return Unit.INSTANCE;
    }
}
