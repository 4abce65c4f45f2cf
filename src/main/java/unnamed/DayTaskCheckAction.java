/*
 * Bridges a check box callback to ActionTask. Each tap runs one ActionTask over the snapshot, the
 * tapped item, the sink and the context, with a fresh state that starts at null.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDateTime;

/** The check box of a day's task: completes (or reopens) it through the app's change host. */
public final class DayTaskCheckAction implements ContentLambda2 {
    public final ChangeSink sink;
    public final SemesterSource snapshot;
    public final Context context;

    public DayTaskCheckAction(ChangeSink sink, SemesterSource snapshot, LocalDateTime now, Context context, int unused) {
        this.sink = sink;
        this.snapshot = snapshot;
        this.context = context;
    }

    @Override
    public Object invoke(Object item, Object checked) {
        // A new null state is made on every call, so nothing from an earlier tap carries into the
        // next task.
        new ActionTask(snapshot, item, sink, context, StateFactory.mutableStateOf(null), 10).run();
        return kotlin.Unit.INSTANCE;
    }
}
