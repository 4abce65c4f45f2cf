/*
 * Stores every argument for CalendarPage.monthGrid so the month grid can be composed later as a
 * two-argument content lambda. invoke casts its first argument to Composer, ignores the second,
 * and passes the stored values in the order monthGrid declares them, plus a changed-flags value it
 * computes itself.
 */
package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class CalendarPageContent implements ContentLambda2 {
    public final List $features;
    public final boolean $showWeekNumbers;
    public final List $spans;
    public final Map $weeks;
    public final LocalDate $windowEnd;
    public final LocalDate $windowStart;
    public final Modifier $modifier;
    public final float $cellHeight;
    public final CalendarStyle $style;
    public final BlockTransform $onDateClick;
    public final ComposableBlock $onEventClick;

    /**
     * The trailing changed argument is accepted but not stored; invoke never reads it.
     */
    public CalendarPageContent(List features, LocalDate windowStart, LocalDate windowEnd, Map weeks, List spans, boolean showWeekNumbers, float cellHeight, CalendarStyle style, Modifier modifier, BlockTransform onDateClick, ComposableBlock onEventClick, int changed) {
        this.$features = features;
        this.$windowStart = windowStart;
        this.$windowEnd = windowEnd;
        this.$weeks = weeks;
        this.$spans = spans;
        this.$showWeekNumbers = showWeekNumbers;
        this.$cellHeight = cellHeight;
        this.$style = style;
        this.$modifier = modifier;
        this.$onDateClick = onDateClick;
        this.$onEventClick = onEventClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        // The flags come from a fixed constant run through updateChangedFlags, so every call
        // passes the same value whatever the constructor was given.
        int flags = ChangedFlags.updateChangedFlags(100663297);
        CalendarPage.monthGrid(this.$features, this.$windowStart, this.$windowEnd, this.$weeks, this.$spans, this.$showWeekNumbers, this.$cellHeight, this.$style, this.$modifier, this.$onDateClick, this.$onEventClick, c, flags);
        return Unit.INSTANCE;
    }
}
