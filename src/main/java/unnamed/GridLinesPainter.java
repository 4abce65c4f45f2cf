/*
 * Draws into a DrawScope using the canvas size unpacked from its two 32-bit float halves. Each
 * period's top comes from GridMetrics.rowTop, so lines below a gap shift down by 10 dp. Every line
 * is 1 px thick.
 */
package unnamed;

import java.util.List;

/** Draws the classroom grid's lines: one above each period's row, and the edge of the period-label column. */
public final class GridLinesPainter implements BlockTransform {
    public final float labelWidth;
    public final long color;
    public final int periodCount;
    public final List rows;
    public final float rowHeight;

    public GridLinesPainter(float labelWidth, long color, int periodCount, List rows, float rowHeight) {
        this.labelWidth = labelWidth;
        this.color = color;
        this.periodCount = periodCount;
        this.rows = rows;
        this.rowHeight = rowHeight;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        float width = Float.intBitsToFloat((int) (draw.getSize() >> 32));
        float height = Float.intBitsToFloat((int) draw.getSize());
        float left = draw.toPx(labelWidth);
        for (int period = 1; period <= periodCount; period++) {
            float top = draw.toPx(GridMetrics.rowTop(rowHeight, period, periodCount));
            // Each line runs from the label column's edge to the right edge. For example, with 40
            // dp rows and 12 periods, period 5's top is 4 × 40 + 10 = 170 dp before toPx.
            DrawScope.drawRect(draw, color, PackedPosition.pack(left, top), PackedPosition.pack(width - left, 1f), 1f, 0);
        }
        DrawScope.drawRect(draw, color, PackedPosition.pack(left, 0f), PackedPosition.pack(1f, height), 1f, 0);
        return kotlin.Unit.INSTANCE;
    }
}
