/*
 * Draws a column with one row per period from a MutableState list, each row showing the period
 * label and buttons with its formatted start and end times. A click stores a BundlePair of the
 * period's position and a flag in the second state, TRUE for the start time and FALSE for the end.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** The period editor's list: each period with its start and end, a click picks the time to edit. */
public final class ClickItemAction implements ContentLambda2 {
    private final MutableState periods;
    private final Context context;
    private final MutableState pendingEdit;

    public ClickItemAction(Object periods, Context context, Object pendingEdit, int kind) {
        this.periods = (MutableState) periods;
        this.context = context;
        this.pendingEdit = (MutableState) pendingEdit;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The list is read once per invoke, so a new list in the state appears only after this
        // content runs again.
        List list = (List) periods.getValue();
        ScheduleUi.column(c, () -> {
            for (int i = 0; i < list.size(); i++) {
                SlotTimes slot = (SlotTimes) list.get(i);
                // Copies the loop counter into an effectively final local so the click lambdas can
                // capture it.
                int index = i;
                ScheduleUi.row(c, () -> {
                    ScheduleUi.text(c, context.getString(R.string.period_n, slot.number));
                    ScheduleUi.button(c, DateFormatter.formatTime(slot.start), () -> pendingEdit.setValue(new BundlePair(index, Boolean.TRUE)));
                    ScheduleUi.button(c, DateFormatter.formatTime(slot.end), () -> pendingEdit.setValue(new BundlePair(index, Boolean.FALSE)));
                });
            }
        });
        return Unit.INSTANCE;
    }
}
