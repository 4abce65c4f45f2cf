/*
 * Immutable filter values with a static copy that builds a new instance from chosen fields. Every
 * field may be null except showDone, and priority is boxed so it can be absent.
 */
package unnamed;

/** The task list's filter: list, tag, due bucket, whether done tasks show, course and priority. */
public final class FilterSettings {
    public final String listId;
    public final String tag;
    public final DueBucket due;
    public final boolean showDone;
    public final String courseId;
    public final Integer priority;

    public FilterSettings(String listId, String tag, DueBucket due, boolean showDone, String courseId, Integer priority) {
        this.listId = listId;
        this.tag = tag;
        this.due = due;
        this.showDone = showDone;
        this.courseId = courseId;
        this.priority = priority;
    }

    /** Kotlin's copy: each argument whose bit is clear in mask replaces the field. */
    public static FilterSettings copy(FilterSettings s, String listId, String tag, DueBucket due, boolean showDone, String courseId,
            Integer priority, int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map in order to listId through priority. For example, mask 62
        // replaces only listId and keeps the rest of s.
        return new FilterSettings((mask & 1) == 0 ? listId : s.listId, (mask & 2) == 0 ? tag : s.tag, (mask & 4) == 0 ? due : s.due,
                (mask & 8) == 0 ? showDone : s.showDone, (mask & 16) == 0 ? courseId : s.courseId, (mask & 32) == 0 ? priority : s.priority);
    }
}
