/*
 * An immutable holder of an edited period, which is turned back into a Period through toPeriod.
 */
package unnamed;

import java.time.LocalTime;

/** A class period being edited: its number and times. */
public final class SlotTimes {
    public final int number;
    public final LocalTime start;
    public final LocalTime end;

    public SlotTimes(int number, LocalTime start, LocalTime end) {
        this.number = number;
        this.start = start;
        this.end = end;
    }

    /**
     * Builds a new Period from the current fields, reversing the copy that SlotMapper makes.
     */
    Period toPeriod() {
        return new Period(number, start, end);
    }
}
