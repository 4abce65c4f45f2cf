/*
 * Toggles one week of the slot form kept in a MutableState: invoke reads the current
 * SlotFormState, edits a copy of its weeks and stores the result of SlotFormState.copy.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

/** A click on a week of the course slot sheet: a chosen week is dropped, another one added. */
public final class WeekCallback implements Action {
    public final boolean chosen;
    public final int week;
    public final MutableState form;

    public WeekCallback(boolean chosen, int week, MutableState form) {
        this.chosen = chosen;
        this.week = week;
        this.form = form;
    }

    @Override
    public Object invoke() {
        SlotFormState current = (SlotFormState) form.getValue();
        // The TreeSet copy leaves the old state's set untouched; removing an absent week or adding
        // a present one changes nothing.
        Set<Integer> weeks = new TreeSet<Integer>(current.weeks);
        if (chosen) {
            weeks.remove(week);
        } else {
            weeks.add(week);
        }
        form.setValue(SlotFormState.copy(current, 0, 0, 0, null, null, weeks, null, 95));
        return kotlin.Unit.INSTANCE;
    }
}
