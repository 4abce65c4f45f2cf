/*
 * Maps each kind of timeline entry to the title shown for it: the course name for class entries,
 * and the title for task and event entries.
 */
package unnamed;

/** The title a timeline entry is listed under: its course's, task's or event's. */
public final class ItemLabels {
    private ItemLabels() {
    }

    public static String labelOf(TimelineEntry entry) {
        if (entry instanceof CourseItem) {
            return ((CourseItem) entry).session.course.name;
        }
        if (entry instanceof CourseEntry) {
            return ((CourseEntry) entry).session.course.name;
        }
        if (entry instanceof TaskItem) {
            return ((TaskItem) entry).state.title;
        }
        if (entry instanceof TaskSpan) {
            return ((TaskSpan) entry).task.title;
        }
        if (entry instanceof TaskEntry) {
            return ((TaskEntry) entry).item.title;
        }
        if (entry instanceof TaskOccurrence) {
            return ((TaskOccurrence) entry).task.title;
        }
        // Any entry that matches none of the checks above is cast to EventEntry, so a new
        // TimelineEntry type needs its own branch or this cast throws ClassCastException.
        return ((EventEntry) entry).event.title;
    }
}
