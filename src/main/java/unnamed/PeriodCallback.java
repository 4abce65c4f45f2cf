/*
 * Handles a click on one period by updating a two-click range selection, using a shared pending
 * state and the form state. The pending state holds the first period clicked, or null when no
 * first click is waiting. Each click writes a fresh start and end into the slot form through copy.
 */
package unnamed;

/**
 * A click on a period of the course slot sheet. The first click makes the period the whole range
 * and waits (pending) for the second, which makes the range run from one to the other.
 */
public final class PeriodCallback implements Action {
    public final State pending;
    public final int period;
    public final MutableState form;

    public PeriodCallback(State pending, int period, MutableState form, int unused) {
        this.pending = pending;
        this.period = period;
        this.form = form;
    }

    @Override
    public Object invoke() {
        Integer first = (Integer) pending.getValue();
        // Example: with nothing pending, a click on 3 gives 3..3 and leaves 3 pending. A next
        // click on 1 gives min 1 and max 3, so 1..3, and clears pending. The order of the two
        // clicks does not matter.
        int start = first == null ? period : Math.min(first, period);
        int end = first == null ? period : Math.max(first, period);
        ((MutableState) pending).setValue(first == null ? period : null);
        // The previous form value is copied, so only the values this call passes change.
        form.setValue(SlotFormState.copy((SlotFormState) form.getValue(), 0, start, end, null, null, null, null, 121));
        return kotlin.Unit.INSTANCE;
    }
}
