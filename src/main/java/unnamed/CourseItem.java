/*
 * Wraps a course meeting for a day's list; startTime gives the meeting's start date-time.
 */
package unnamed;

/** A course meeting in a day's list. */
public final class CourseItem implements TimelineEntry {
    public final CourseSession session;

    public CourseItem(CourseSession session) {
        this.session = session;
    }

    @Override
    public java.time.LocalDateTime startTime() {
        return session.start;
    }
}
