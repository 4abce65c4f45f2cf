/*
 * Wraps a TimetableSlot and gives the slot's start as its timeline start; it holds the slot by
 * reference.
 */
package unnamed;

import java.time.LocalDateTime;

/** A course meeting in a day's agenda. */
public final class TimetableEntry implements TimelineEntry {
    public final TimetableSlot slot;

    public TimetableEntry(TimetableSlot slot) {
        this.slot = slot;
    }

    @Override
    public LocalDateTime startTime() {
        return slot.start;
    }
}
