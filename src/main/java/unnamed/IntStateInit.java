/*
 * Supplies the starting value of a MutableIntState, fixed at construction; each call to invoke
 * makes a fresh state that holds that value.
 */
package unnamed;

import java.time.LocalDate;

/** The first value of an int state of the classroom screen: a week number, or the weekday (1 = Monday) of a date. */
public final class IntStateInit implements ContentSlot {
    public final int value;

    public IntStateInit(int value, int unused) {
        this.value = value;
    }

    public IntStateInit(LocalDate date, int unused) {
        // DayOfWeek.getValue gives 1 for Monday up to 7 for Sunday.
        this.value = date.getDayOfWeek().getValue();
    }

    @Override
    public Object invoke() {
        return new MutableIntState(value);
    }
}
