/*
 * Holds six repeat-rule values immutably and offers a static copy that rebuilds the form with
 * chosen fields replaced. The constructor stores the sets by reference, so changing a set after
 * passing it in changes the form.
 */
package unnamed;

import java.time.LocalDate;
import java.util.Set;

/** The repeat part of a task form: how often, on which weekdays, until when, all day or not, on which days of the year, every how many. */
public final class FormFieldState {
    public final RepeatFrequency frequency;
    public final Set weekdays;
    public final LocalDate until;
    public final boolean allDay;
    public final Set yearDays;
    public final IntValue interval;

    public FormFieldState(RepeatFrequency frequency, Set weekdays, LocalDate until, boolean allDay, Set yearDays, IntValue interval) {
        this.frequency = frequency;
        this.weekdays = weekdays;
        this.until = until;
        this.allDay = allDay;
        this.yearDays = yearDays;
        this.interval = interval;
    }

    /** The copy of the Java callers: each argument whose bit is set in mask keeps the field of form. */
    public static FormFieldState copy(FormFieldState form, RepeatFrequency frequency, Set weekdays, LocalDate until, boolean allDay, Set yearDays,
            IntValue interval, int mask) {
        // Bits 1 to 32 cover frequency, weekdays, until, allDay, yearDays and interval, in that
        // order. For example, mask 61 keeps every field except weekdays, which takes the argument.
        return new FormFieldState((mask & 1) != 0 ? form.frequency : frequency, (mask & 2) != 0 ? form.weekdays : weekdays,
                (mask & 4) != 0 ? form.until : until, (mask & 8) != 0 ? form.allDay : allDay, (mask & 16) != 0 ? form.yearDays : yearDays,
                (mask & 32) != 0 ? form.interval : interval);
    }
}
