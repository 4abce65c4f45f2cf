/*
 * Carries one course meeting from CourseSchedule.sessionsOn to the screens: start and end are the
 * date at the first and last periods' times, and week is the teaching week the timetable came
 * from. startTime, endTime, firstPeriod and lastPeriod repeat start, end, startPeriod and
 * endPeriod under other names, and info is a CourseInfo made from the course.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;

/** One meeting of a course on a date: its times, periods, room and teaching week. */
public final class CourseSession {
    public final Course course;
    public final CourseInfo info;
    public final LocalDate date;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final LocalDateTime startTime;
    public final LocalDateTime endTime;
    public final int startPeriod;
    public final int endPeriod;
    public final int firstPeriod;
    public final int lastPeriod;
    public final String room;
    public final int week;
    /** The meeting was moved here by a day override. */
    public final boolean rescheduled;

    public CourseSession(Course course, LocalDate date, LocalDateTime start, LocalDateTime end, int startPeriod, int endPeriod, String room, int week, boolean rescheduled) {
        this.course = course;
        this.info = new CourseInfo(course);
        this.date = date;
        this.start = start;
        this.end = end;
        this.startTime = start;
        this.endTime = end;
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
        this.firstPeriod = startPeriod;
        this.lastPeriod = endPeriod;
        this.room = room;
        this.week = week;
        this.rescheduled = rescheduled;
    }
}
