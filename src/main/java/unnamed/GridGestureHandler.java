/*
 * The constructor used decides which handler this is. The first leaves haptics null and takes the
 * tap path; the second sets haptics, leaves occupancies null, and takes the long-press path.
 * invoke turns the press's density and packed size into pixel geometry and hands the pressed
 * position to a RangeSelector.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * The classroom grid's pointer handlers, given a press (PointerPress). The tap handler offers the
 * pressed free cell as a one-cell range to the range callback (RangeSelector kind 0); the
 * long-press handler starts a drag selection at the pressed cell (RangeSelector kind 1) with a
 * haptic tick.
 */
public final class GridGestureHandler implements PointerInputEventHandler {
    public final float labelWidth;
    public final float rowHeight;
    public final MutableState selection;
    public final int periodCount;
    public final List rows;
    public final MutableState occupancies;
    public final MutableState callback;
    public final HapticFeedback haptics;

    public GridGestureHandler(float labelWidth, float rowHeight, MutableState selection, int periodCount, List rows, MutableState occupancies,
            MutableState callback) {
        this.labelWidth = labelWidth;
        this.rowHeight = rowHeight;
        this.selection = selection;
        this.periodCount = periodCount;
        this.rows = rows;
        this.occupancies = occupancies;
        this.callback = callback;
        this.haptics = null;
    }

    public GridGestureHandler(float labelWidth, float rowHeight, HapticFeedback haptics, int periodCount, List rows, MutableState selection,
            MutableState callback) {
        this.labelWidth = labelWidth;
        this.rowHeight = rowHeight;
        this.haptics = haptics;
        this.periodCount = periodCount;
        this.rows = rows;
        this.selection = selection;
        this.callback = callback;
        this.occupancies = null;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        PointerPress press = (PointerPress) scope;
        float density = press.density.getDensity();
        float left = labelWidth * density;
        // The high 32 bits of the packed size hold the width as float bits. After the label column
        // is taken off, the rest is split into 7 equal day columns. For example, a 1080 px width
        // with a 48 dp label at density 2.625 gives (1080 − 126) / 7 ≈ 136.3 px.
        float column = (Float.intBitsToFloat((int) (press.size >> 32)) - left) / 7f;
        // spacing is left in dp, while left, column and firstBottom are in px; press.density is
        // passed along with them.
        float spacing = rowHeight;
        float firstBottom = rowHeight * density;
        PackedPosition at = new PackedPosition(press.position);
        if (haptics == null) {
            new RangeSelector(left, selection, column, periodCount, spacing, rows, press.density, firstBottom, occupancies, callback).invoke(at);
        } else {
            // The haptic tick fires first. Then a RangeSelector with two MutableIntRef holders,
            // made new for every press, starts the drag.
            haptics.performHapticFeedback(0);
            new RangeSelector(left, new MutableIntRef(), new MutableIntRef(), column, periodCount, spacing, rows, press.density, firstBottom, selection).invoke(at);
        }
        return kotlin.Unit.INSTANCE;
    }
}
