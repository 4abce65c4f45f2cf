/*
 * Pairs a task with the start and end of its block. Only start feeds the timeline's ordering, and
 * end is kept as given, unchecked against start.
 */
package unnamed;

import java.time.LocalDateTime;

/** A task's time block in a day's agenda, from start to end. */
public final class TaskSpan implements TimelineEntry {
    public final ItemState task;
    public final LocalDateTime start;
    public final LocalDateTime end;

    public TaskSpan(ItemState task, LocalDateTime start, LocalDateTime end) {
        this.task = task;
        this.start = start;
        this.end = end;
    }

    @Override
    public LocalDateTime startTime() {
        return start;
    }
}
