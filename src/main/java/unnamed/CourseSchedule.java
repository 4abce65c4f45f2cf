/*
 * Works out course meetings from the stored semesters and courses, recomputing them on every call.
 * sessionsOn maps a date through the semester's day overrides to a teaching week and weekday, then
 * times the matching slots by the semester's period table. nextAfter calls it day by day until a
 * day has meetings.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** When the courses meet: the meetings of a date from the semester's slots, periods and day overrides. */
public final class CourseSchedule {
    private CourseSchedule() {
    }

    /**
     * The meetings on date, by start time, in the current semester when it holds the date, else in
     * the last one that does. A holiday has none; a day that keeps another day's timetable has that
     * day's meetings, marked rescheduled. Without period times there are none.
     */
    public static List<CourseSession> sessionsOn(AppSnapshot snapshot, LocalDate date) {
        ArrayList<CourseSession> sessions = new ArrayList<>();
        SemesterInfo semester = null;
        SemesterInfo current = snapshot.currentSemester();
        // Dates count from the Monday of a semester's first week. Once the current semester is
        // picked it stays; otherwise a later semester that holds the date replaces an earlier one.
        for (SemesterInfo candidate : snapshot.semesters) {
            if (!date.isBefore(candidate.startDate.with(DayOfWeek.MONDAY)) && !date.isAfter(candidate.endDate())
                    && (semester == null || semester != current)) {
                semester = candidate;
            }
        }
        if (semester == null) {
            return sessions;
        }
        LocalDate timetableDay = date;
        boolean moved = false;
        // A null asDate returns at once; of several moving overrides for the date, the last one
        // wins.
        for (DayOverride override : semester.overrides) {
            if (override.date.equals(date)) {
                if (override.asDate == null) {
                    return sessions;
                }
                timetableDay = override.asDate;
                moved = true;
            }
        }
        // The week is counted on the timetable day: 10 days after the first Monday gives
        // floorDiv(10, 7) + 1 = 2. One day before that Monday gives 0, where plain division would
        // give 1.
        int week = (int) Math.floorDiv(ChronoUnit.DAYS.between(semester.startDate.with(DayOfWeek.MONDAY), timetableDay), 7L) + 1;
        if (week < 1 || week > semester.weekCount) {
            return sessions;
        }
        int weekday = timetableDay.getDayOfWeek().getValue();
        for (Course course : snapshot.courses) {
            // Courses with no semesterId are kept in every semester.
            if (course.semesterId != null && !course.semesterId.equals(semester.id)) {
                continue;
            }
            for (CourseSlot slot : course.slots) {
                if (slot.weekday != weekday || !slot.meetsIn(week)) {
                    continue;
                }
                Period first = period(semester, slot.startPeriod);
                Period last = period(semester, slot.endPeriod);
                if (first == null || last == null) {
                    continue;
                }
                String room = slot.room.isEmpty() ? course.location : slot.room;
                // Times are placed on the real date even for a moved day, so a day that keeps
                // another day's timetable still lists the meetings under itself.
                sessions.add(new CourseSession(course, date, date.atTime(first.start), date.atTime(last.end),
                        slot.startPeriod, slot.endPeriod, room, week, moved));
            }
        }
        // Slots come in course order, so this sort is what puts the day in start order.
        sessions.sort(Comparator.comparing(session -> session.start));
        return sessions;
    }

    /** The first meeting on a day after now's, up to the end of the last semester; null when none. */
    public static CourseEntry nextAfter(AppSnapshot snapshot, LocalDateTime now) {
        LocalDate last = null;
        for (SemesterInfo semester : snapshot.semesters) {
            if (last == null || semester.endDate().isAfter(last)) {
                last = semester.endDate();
            }
        }
        // The search starts tomorrow and ends at the latest semester end; with no semesters, last
        // is null and the loop never runs.
        for (LocalDate day = now.toLocalDate().plusDays(1); last != null && !day.isAfter(last); day = day.plusDays(1)) {
            List<CourseSession> sessions = sessionsOn(snapshot, day);
            if (!sessions.isEmpty()) {
                return new CourseEntry(sessions.get(0));
            }
        }
        return null;
    }

    private static Period period(SemesterInfo semester, int number) {
        for (Period period : semester.schedule) {
            if (period.number == number) {
                return period;
            }
        }
        return null;
    }
}
