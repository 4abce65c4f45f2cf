/*
 * Copies a CourseSession's fields under the widget names: the periods become startSlot and
 * endSlot, and the room becomes location. The copy is taken once at construction, so later
 * reassignments of the session's fields do not reach the slot.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;

/** A course meeting as the timetable widgets read it. */
public final class TimetableSlot {
    public final CourseInfo course;
    public final LocalDate date;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final int startSlot;
    public final int endSlot;
    public final String location;

    public TimetableSlot(CourseSession session) {
        this.course = session.info;
        this.date = session.date;
        this.start = session.start;
        this.end = session.end;
        this.startSlot = session.startPeriod;
        this.endSlot = session.endPeriod;
        this.location = session.room;
    }
}
