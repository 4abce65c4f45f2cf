/*
 * Pairs a calendar event with its times for a timeline; startTime and endTime hold the same values
 * as start and end.
 */
package unnamed;

import java.time.LocalDateTime;

/** An event on a timeline, from start to end or all day. */
public final class EventEntry implements TimelineEntry {
    public final CalendarEvent event;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final LocalDateTime startTime;
    public final LocalDateTime endTime;
    public final boolean allDay;

    public EventEntry(CalendarEvent event, LocalDateTime start, LocalDateTime end, boolean allDay) {
        this.event = event;
        this.start = start;
        this.end = end;
        this.startTime = start;
        this.endTime = end;
        this.allDay = allDay;
    }

    /**
     * Returns start, which for an all-day entry is whatever start it was given.
     */
    @Override
    public LocalDateTime startTime() {
        return start;
    }
}
