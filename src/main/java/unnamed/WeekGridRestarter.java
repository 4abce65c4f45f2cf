/*
 * Captures every WeekGrid argument in final fields and replays them on invoke, so the grid can be
 * drawn again with exactly the values of its last pass, given only a new Composer.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Runs WeekGrid again with the arguments of its last pass (the restart of its group). */
public final class WeekGridRestarter implements ContentLambda2 {
    private final List periods;
    private final LocalDate weekStart;
    private final LocalDate highlightedDate;
    private final Map occupanciesByDay;
    private final List overlayEntries;
    private final boolean overlayVisible;
    private final float gridWidth;
    private final ScrollDelegate scrollState;
    private final Modifier modifier;
    private final Function1 onOccupancyClick;
    private final Function3 onRangeSelected;
    /**
     * This value is passed on with its lowest bit set: a stored 6 becomes 7, and 7 stays 7.
     */
    private final int changed;

    /**
     * Stores references as given, so a list or map its owner changes afterwards shows up in the
     * next replay.
     */
    public WeekGridRestarter(List periods, LocalDate weekStart, LocalDate highlightedDate, Map occupanciesByDay, List overlayEntries,
            boolean overlayVisible, float gridWidth, ScrollDelegate scrollState, Modifier modifier, Function1 onOccupancyClick,
            Function3 onRangeSelected, int changed) {
        this.periods = periods;
        this.weekStart = weekStart;
        this.highlightedDate = highlightedDate;
        this.occupanciesByDay = occupanciesByDay;
        this.overlayEntries = overlayEntries;
        this.overlayVisible = overlayVisible;
        this.gridWidth = gridWidth;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.onOccupancyClick = onOccupancyClick;
        this.onRangeSelected = onRangeSelected;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // composer is cast to Composer, so anything else throws ClassCastException; invoke always
        // returns Unit.
        ClassroomWeekGrid.WeekGrid(periods, weekStart, highlightedDate, occupanciesByDay, overlayEntries, overlayVisible, gridWidth, scrollState,
                modifier, onOccupancyClick, onRangeSelected, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
