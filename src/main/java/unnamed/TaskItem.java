/*
 * The one constructor sets due and dueTime to the same value, so both names read the same due
 * time. A null due means the parsed text held no date or time. startTime returns it so the task
 * can be placed on a timeline.
 */
package unnamed;

import java.time.LocalDateTime;

/** A task with its due time: parsed from text (title, dueTime, allDay) or in a day's list (state, due). */
public final class TaskItem implements TimelineEntry {
    public final ItemState state;
    public final String title;
    public final LocalDateTime due;
    public final LocalDateTime dueTime;
    public final boolean hasTime;
    public final boolean allDay;

    public TaskItem(ItemState state, String title, LocalDateTime due, boolean hasTime, boolean allDay) {
        this.state = state;
        this.title = title;
        this.due = due;
        this.dueTime = due;
        this.hasTime = hasTime;
        this.allDay = allDay;
    }

    @Override
    public LocalDateTime startTime() {
        return due;
    }
}
