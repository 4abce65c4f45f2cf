/*
 * Wraps a course meeting for a timeline; startTime hands back the meeting's start, which is the
 * date at its first period's start time.
 */
package unnamed;

import java.time.LocalDateTime;

/** A course meeting on a timeline. */
public final class CourseEntry implements TimelineEntry {
    public final CourseSession session;

    public CourseEntry(CourseSession session) {
        this.session = session;
    }

    @Override
    public LocalDateTime startTime() {
        return session.start;
    }
}
