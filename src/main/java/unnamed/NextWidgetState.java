/*
 * An immutable value that the next widget is drawn from: three text lines, a colour int, and the
 * ids, uri, date and periods that a tap uses. The constructor only copies each argument into its
 * field.
 */
package unnamed;

import android.net.Uri;

/** What the next widget shows and what a tap on it opens (a task, a course meeting, an event or uri). */
public final class NextWidgetState {
    public final String badge;
    public final String subtitle;
    public final String title;
    public final int color;
    public final Uri uri;
    public final String taskId;
    public final String courseId;
    public final String eventId;
    public final String date;
    /**
     * Boxed, so a missing period is null and stays distinct from 0.
     */
    public final Integer firstPeriod;
    public final Integer lastPeriod;

    /** The callers pass the left-out arguments (null) themselves; defaults is the mask of those. */
    public NextWidgetState(String badge, String subtitle, String title, int color, Uri uri, String taskId, String courseId,
            String eventId, String date, Integer firstPeriod, Integer lastPeriod, int defaults) {
        this.badge = badge;
        this.subtitle = subtitle;
        this.title = title;
        this.color = color;
        this.uri = uri;
        this.taskId = taskId;
        this.courseId = courseId;
        this.eventId = eventId;
        this.date = date;
        this.firstPeriod = firstPeriod;
        this.lastPeriod = lastPeriod;
    }
}
