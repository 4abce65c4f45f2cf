/*
 * Builds one day's agenda list from an AppSnapshot. Each bit of filter switches on a source:
 * course sessions, tasks and calendar events. Their entries are added in that order and then
 * sorted by startTime. Because the sort is stable, entries with equal start times keep that source
 * order, with courses first.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A day's timeline: its course meetings, task blocks, tasks due and events, by start time. */
public final class Timeline {
    public static final int COURSES = 1;
    public static final int TASKS = 2;
    public static final int EVENTS = 4;
    /**
     * ALL is 7. For example, filter TASKS | EVENTS, which is 6, leaves courses out.
     */
    public static final int ALL = COURSES | TASKS | EVENTS;

    private Timeline() {
    }

    /**
     * The entries of date of the kinds in filter: CourseEntry, TaskEntry (a task's time block),
     * TaskOccurrence (a task due that day without a block) and EventEntry.
     */
    public static List entriesFor(AppSnapshot snapshot, LocalDate date, int filter) {
        ArrayList<TimelineEntry> entries = new ArrayList<>();
        if ((filter & COURSES) != 0) {
            for (CourseSession session : CourseSchedule.sessionsOn(snapshot, date)) {
                entries.add(new CourseEntry(session));
            }
        }
        if ((filter & TASKS) != 0) {
            for (ItemState task : snapshot.tasks) {
                LocalDateTime due = TaskQueries.dueDateTime(task, snapshot.dueDefaults(), snapshot.dueHour, snapshot.dueMinute, date.atStartOfDay());
                // A block on date takes priority, so a task appears at most once, by its block,
                // even when it is also due that day.
                if (task.blockStart != null && task.blockStart.toLocalDate().equals(date)) {
                    // With no length the block ends where it starts; a 90-minute block from 14:00
                    // ends at 15:30.
                    LocalDateTime end = task.blockMinutes != null ? task.blockStart.plusMinutes(task.blockMinutes) : task.blockStart;
                    entries.add(new TaskEntry(task, task.blockStart, end, true));
                } else if (due != null && due.toLocalDate().equals(date)) {
                    entries.add(new TaskOccurrence(task, due, task.hasTime));
                }
            }
        }
        if ((filter & EVENTS) != 0) {
            for (CalendarEvent event : snapshot.events) {
                if (!event.date.equals(date)) {
                    continue;
                }
                // An event without a start time fills the whole day, from midnight to the next
                // midnight, flagged true. A missing end gives a zero-length entry.
                if (event.start == null) {
                    entries.add(new EventEntry(event, date.atStartOfDay(), date.plusDays(1).atStartOfDay(), true));
                } else {
                    LocalDateTime start = date.atTime(event.start);
                    entries.add(new EventEntry(event, start, event.end != null ? date.atTime(event.end) : start, false));
                }
            }
        }
        entries.sort(Comparator.comparing(TimelineEntry::startTime));
        return entries;
    }
}
