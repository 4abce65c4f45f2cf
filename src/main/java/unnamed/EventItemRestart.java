/*
 * Captures all ten arguments of one EventItem call in final fields at construction and replays
 * them unchanged each time invoke runs, taking only the composer from the caller. The snapshot
 * never changes, so every replay sees the same item, time, detail flag, callbacks, modifier and
 * flags.
 */
package unnamed;

import kotlin.Unit;

/** Runs EventItem again with the arguments of its last pass (the restart of its group). */
public final class EventItemRestart implements ContentLambda2 {
    private final TimelineEntry item;
    private final java.time.LocalDateTime now;
    private final boolean showDetail;
    private final BlockTransform onCourse;
    private final BlockTransform onEvent;
    private final BlockTransform onTask;
    private final ContentLambda2 onDone;
    private final Modifier modifier;
    private final int changed;
    private final int defaults;

    public EventItemRestart(TimelineEntry item, java.time.LocalDateTime now, boolean showDetail, BlockTransform onCourse, BlockTransform onEvent, BlockTransform onTask, ContentLambda2 onDone, Modifier modifier, int changed, int defaults) {
        this.item = item;
        this.now = now;
        this.showDetail = showDetail;
        this.onCourse = onCourse;
        this.onEvent = onEvent;
        this.onTask = onTask;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // The second invoke argument is ignored. The stored changed flags are reused with bit 0
        // forced on, and defaults passes through exactly as captured.
        ScheduleComposables.EventItem(item, now, showDetail, onCourse, onEvent, onTask, onDone, modifier, (Composer2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
