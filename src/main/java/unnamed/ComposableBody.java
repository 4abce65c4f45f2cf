/*
 * Draws the add and remove buttons for a period list held in a MutableState of SlotTimes. Each
 * click replaces the state's list with a new list instead of changing the old one, so readers of
 * the state see the change.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** The period editor's actions: add a period (45 minutes, 10 after the last) or remove the last. */
public final class ComposableBody implements ContentLambda2 {
    private final MutableState periods;

    public ComposableBody(Object scroll, Object expanded, Object periods, int kind) {
        this.periods = (MutableState) periods;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        List list = (List) periods.getValue();
        ScheduleUi.row(c, () -> {
            ScheduleUi.button(c, ScheduleUi.string(c, R.string.period_add), () -> {
                ArrayList next = new ArrayList(list);
                // An empty list starts at 08:00; otherwise the new period starts 10 minutes after
                // the last one ends. If the last ends at 09:30, the new one runs 09:40 to 10:25
                // and is numbered size+1. LocalTime wraps past midnight.
                LocalTime start = list.isEmpty() ? LocalTime.of(8, 0) : ((SlotTimes) list.get(list.size() - 1)).end.plusMinutes(10);
                next.add(new SlotTimes(list.size() + 1, start, start.plusMinutes(45)));
                periods.setValue(next);
            });
            if (!list.isEmpty()) {
                // Shown only for a nonempty list; a copy of all but the last element becomes the
                // new value.
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.period_remove), () -> periods.setValue(new ArrayList(list.subList(0, list.size() - 1))));
            }
        });
        return Unit.INSTANCE;
    }
}
