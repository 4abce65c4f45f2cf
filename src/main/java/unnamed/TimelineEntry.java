/*
 * startTime is the single key the timeline sorts its entries by.
 */
package unnamed;

import java.time.LocalDateTime;

/** An entry of a day's timeline: a course meeting, a task's time block or due time, or an event. */
public interface TimelineEntry {
    LocalDateTime startTime();
}
