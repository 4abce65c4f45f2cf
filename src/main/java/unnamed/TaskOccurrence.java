/*
 * Pairs a task with its moment in an agenda; when timed is false, time fixes only the day.
 * startTime returns time so the entry can be ordered among the others.
 */
package unnamed;

import java.time.LocalDateTime;

/** A task due in a day's agenda, at a time or (untimed) some time that day. */
public final class TaskOccurrence implements TimelineEntry {
    public final ItemState task;
    public final LocalDateTime time;
    public final boolean timed;

    public TaskOccurrence(ItemState task, LocalDateTime time, boolean timed) {
        this.task = task;
        this.time = time;
        this.timed = timed;
    }

    @Override
    public LocalDateTime startTime() {
        return time;
    }
}
