/*
 * Holds one overlapping item as fixed values, so courses and tasks share one shape in a list of
 * clashes.
 */
package unnamed;

import java.time.LocalDateTime;

/** A course meeting or another task whose time overlaps a task's: its kind, start and end, title, and its task (null for a course). */
public final class ClashItem {
    public final boolean isCourse;
    /**
     * Start and end are local date-times and carry no zone.
     */
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final String title;
    public final ItemState task;

    public ClashItem(boolean isCourse, LocalDateTime start, LocalDateTime end, String title, ItemState task) {
        this.isCourse = isCourse;
        this.start = start;
        this.end = end;
        this.title = title;
        this.task = task;
    }
}
