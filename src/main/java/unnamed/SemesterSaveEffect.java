/*
 * A coroutine body that suspends until cancelled and saves the semester draft when its job
 * completes. invoke registers a completion handler on the running job and then awaits
 * cancellation, so the body only ends with its scope. The handler calls save, which reads the
 * draft at that moment and passes it, with the semester, source, sink and saved flag, to
 * saveSemesterEdits.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/** The semester screen's effect: waits while the screen shows the semester, and saves the draft when it goes. */
public final class SemesterSaveEffect implements BlockTransform, Function2 {
    private final Context context;
    private final ChangeSink sink;
    private final MutableState saved;
    private final MutableState draft;
    private final MutableState semester;
    private final MutableState source;

    public SemesterSaveEffect(Context context, ChangeSink sink, MutableState saved, MutableState draft, MutableState semester, MutableState source, int kind) {
        this.context = context;
        this.sink = sink;
        this.saved = saved;
        this.draft = draft;
        this.semester = semester;
        this.source = source;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; both entry points run the same body.
        return invoke(continuation);
    }

    @Override
    public Object invoke(Object continuation) {
        Continuation cont = (Continuation) continuation;
        // The handler is registered before suspending and ignores cause, so a save follows normal,
        // cancelled or failed completion alike.
        JobKt.getJob(cont.getContext()).invokeOnCompletion(cause -> {
            save();
            return Unit.INSTANCE;
        });
        return DelayKt.awaitCancellation(cont);
    }

    void save() {
        SemesterDraft edits = (SemesterDraft) draft.getValue();
        // The draft's fields go into freshly made states, so the screen's own states are never
        // handed over.
        SemesterComposables.saveSemesterEdits((SemesterInfo) semester.getValue(), context, (SemesterSource) source.getValue(), sink,
                StateFactory.mutableStateOf(edits.title), StateFactory.mutableStateOf(edits.startDate), new MutableIntState(edits.weekCount), saved);
    }
}
