/*
 * Carries one prepared row of the today widget: display text, colour choices, status flags, the
 * tap link and the ids that lead back to its source. The constructor stores every argument
 * unchanged and derives nothing, so formatting the text and keeping key unique fall to the caller.
 */
package unnamed;

/** A row of the today widget: a course meeting, an event, a task (due or blocked) or a parcel. */
public final class TodayWidgetItem {
    /** Unique among the rows; also the row's stable id. */
    public final String key;
    public final String time;
    public final String title;
    public final String meta;
    /** A parcel's pickup code. */
    public final String tag;
    /** A course or event colour index, or -1 for a task. */
    public final int colorIndex;
    /** A task's own colour, or -1 for none. */
    public final int color;
    /**
     * overdue and ongoing are set independently by the caller; nothing here stops both from being
     * true.
     */
    public final boolean overdue;
    public final boolean ongoing;
    public final String taskId;
    /** What a tap opens (a goke:// link). */
    public final String uri;
    public final String courseId;
    public final String eventId;
    public final String date;
    /**
     * Boxed so that a row without course periods can hold null.
     */
    public final Integer startSlot;
    public final Integer endSlot;

    /** The callers pass the trailing defaults (null) themselves; defaults is the mask of those left out. */
    public TodayWidgetItem(String key, String time, String title, String meta, String tag, int colorIndex, int color,
            boolean overdue, boolean ongoing, String taskId, String uri, String courseId, String eventId, String date,
            Integer startSlot, Integer endSlot, int defaults) {
        this.key = key;
        this.time = time;
        this.title = title;
        this.meta = meta;
        this.tag = tag;
        this.colorIndex = colorIndex;
        this.color = color;
        this.overdue = overdue;
        this.ongoing = ongoing;
        this.taskId = taskId;
        this.uri = uri;
        this.courseId = courseId;
        this.eventId = eventId;
        this.date = date;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
    }
}
