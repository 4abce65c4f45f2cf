/*
 * Pairs a calendar event with the start and end of one occurrence and an all-day flag. As a
 * timeline entry it exposes only start through startTime; end and allDay play no part in that.
 */
package unnamed;

import java.time.LocalDateTime;

/** An event in a day's agenda, from start to end or all day. */
public final class EventOccurrence implements TimelineEntry {
    public final CalendarEvent event;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final boolean allDay;

    public EventOccurrence(CalendarEvent event, LocalDateTime start, LocalDateTime end, boolean allDay) {
        this.event = event;
        this.start = start;
        this.end = end;
        this.allDay = allDay;
    }

    @Override
    public LocalDateTime startTime() {
        return start;
    }
}
