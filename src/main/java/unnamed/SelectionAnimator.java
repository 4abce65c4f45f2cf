/*
 * Coroutine body that snaps four Animatables (x offset, y offset, width, height) to the rectangle
 * a grid selection covers, converted to px through density. While selection is null it uses
 * lastSelection, so the box keeps its place as it fades. SelectionFadeEffect later clears
 * lastSelection.
 */
package unnamed;

/**
 * Moves the classroom grid's highlight box to the selection (or, while it fades, to the last
 * one): offset and size in px from the days and periods it covers. The selection shown is kept
 * as the last one.
 */
public final class SelectionAnimator implements ContentLambda2 {
    public final int periodCount;
    public final float rowHeight;
    public final Density density;
    public final Animatable offsetX;
    public final Animatable offsetY;
    public final Animatable width;
    public final Animatable height;
    public final State selection;
    public final State pressed;
    public final float labelWidth;
    public final float columnWidth;
    public final MutableState lastSelection;

    public SelectionAnimator(int periodCount, float rowHeight, Density density, Animatable offsetX, Animatable offsetY, Animatable width,
            Animatable height, State selection, State pressed, float labelWidth, float columnWidth, MutableState lastSelection,
            AnimationSpec spec, Object unused) {
        this.periodCount = periodCount;
        this.rowHeight = rowHeight;
        this.density = density;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.selection = selection;
        this.pressed = pressed;
        this.labelWidth = labelWidth;
        this.columnWidth = columnWidth;
        this.lastSelection = lastSelection;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        GridSelection shown = (GridSelection) selection.getValue();
        if (shown == null) {
            shown = (GridSelection) lastSelection.getValue();
        } else {
            lastSelection.setValue(shown);
        }
        if (shown != null) {
            // Start and end may come in either order, as when a drag goes left or up. min and max
            // turn days 4 to 2 into columns 2 through 4.
            int firstDay = Math.min(shown.startDay, shown.endDay);
            int lastDay = Math.max(shown.startDay, shown.endDay);
            int first = Math.min(shown.startPeriod, shown.endPeriod);
            int last = Math.max(shown.startPeriod, shown.endPeriod);
            float top = GridMetrics.rowTop(rowHeight, first, periodCount);
            // Days are 1-based and begin right of the label column. With labelWidth 40 and
            // columnWidth 50, day 2 starts at 40 + 50 = 90 before conversion to px.
            offsetX.snapTo(density.toPx(labelWidth + (firstDay - 1) * columnWidth));
            offsetY.snapTo(density.toPx(top));
            // Days 2 to 4 span 3 columns, which is 150 in the same units.
            width.snapTo(density.toPx((lastDay - firstDay + 1) * columnWidth));
            // Height runs from the top of the first period's row to the bottom of the last one, so
            // a single period gives exactly rowHeight.
            height.snapTo(density.toPx(GridMetrics.rowTop(rowHeight, last, periodCount) + rowHeight - top));
        }
        return kotlin.Unit.INSTANCE;
    }
}
