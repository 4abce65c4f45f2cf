/*
 * Replaces one entry of a period list held in Compose state when a time is picked. The constructor
 * fixes which entry (index), which bound (start) and the slot's other values; invoke puts a new
 * list in the state.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A time picked for a period's start or end: the period list with that period changed. */
public final class ApplyTimeAction implements BlockTransform {
    private final boolean start;
    private final SlotTimes slot;
    private final MutableState periods;
    private final int index;

    public ApplyTimeAction(boolean start, SlotTimes slot, ResultSink sink, Context context, MutableState periods, int index) {
        this.start = start;
        this.slot = slot;
        this.periods = periods;
        this.index = index;
    }

    @Override
    public Object invoke(Object time) {
        // Works on a copy, so the list already in state is never changed and setting the new one
        // is seen as a change.
        ArrayList list = new ArrayList((List) periods.getValue());
        // The number and the other bound come from the captured slot. With start true, a slot of
        // 08:00–08:45 and 08:10 picked, the entry becomes 08:10–08:45.
        list.set(index, start ? new SlotTimes(slot.number, (LocalTime) time, slot.end) : new SlotTimes(slot.number, slot.start, (LocalTime) time));
        periods.setValue(list);
        return Unit.INSTANCE;
    }
}
