/*
 * Turns the Timeline entries of one date into widget items, one output per entry and in the same
 * order.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A day's timeline as the today and timetable widgets read it. */
public final class ScheduleExpander {
    private ScheduleExpander() {
    }

    /**
     * The Timeline entries of date, each course meeting as a TimetableEntry, each task block as a
     * TaskSpan and each event as an EventOccurrence; tasks due stay TaskOccurrences.
     */
    public static List expand(SemesterSource source, LocalDate date, int filter) {
        ArrayList<TimelineEntry> items = new ArrayList<>();
        // The filter goes to Timeline unchanged; only the kind of each entry picks its wrapper.
        for (Object entry : Timeline.entriesFor(source, date, filter)) {
            if (entry instanceof CourseEntry) {
                items.add(new TimetableEntry(new TimetableSlot(((CourseEntry) entry).session)));
            } else if (entry instanceof TaskEntry) {
                TaskEntry block = (TaskEntry) entry;
                items.add(new TaskSpan(block.item, block.start, block.end));
            } else if (entry instanceof EventEntry) {
                EventEntry event = (EventEntry) entry;
                items.add(new EventOccurrence(event.event, event.start, event.end, event.allDay));
            } else {
                items.add((TimelineEntry) entry);
            }
        }
        return items;
    }
}
