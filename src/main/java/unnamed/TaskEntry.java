/*
 * One type serves two paths. The timeline constructor sets time to start and leaves task null. The
 * parsed constructor copies the parsed due time into start, end and time, so a parsed entry is a
 * span of zero length. Code that reads task must know which constructor built the entry.
 */
package unnamed;

import java.time.LocalDateTime;

/**
 * A task on a timeline (item, from start to end, at time when it has one), or a task parsed from
 * the add sheet's text (task).
 */
public final class TaskEntry implements TimelineEntry {
    public final ItemState item;
    public final TaskItem task;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final LocalDateTime time;
    public final boolean hasTime;

    public TaskEntry(ItemState item, LocalDateTime start, LocalDateTime end, boolean hasTime) {
        this.item = item;
        this.task = null;
        this.start = start;
        this.end = end;
        this.time = start;
        this.hasTime = hasTime;
    }

    /** A task parsed from text, for the existing task item when it edits one. */
    public TaskEntry(TaskItem task, ItemState item) {
        this.item = item;
        this.task = task;
        this.start = task.dueTime;
        this.end = task.dueTime;
        this.time = task.dueTime;
        this.hasTime = task.hasTime;
    }

    @Override
    public LocalDateTime startTime() {
        return start;
    }
}
