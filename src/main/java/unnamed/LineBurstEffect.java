/*
 * Draws horizontal divider lines on a draw scope, each running from a start x to the right edge of
 * the scope. Rows 1 to count-1 that are not in the excluded list get a thin line in a faint tint
 * of the color. Each excluded index instead gets a thicker, stronger line shifted down by 5. Row
 * tops come from TrackUtils.computeOffset plus the offset, converted through scope.toPx, so the
 * row gaps that computeOffset adds past rows 4 and 8 show up here.
 */
package unnamed;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class LineBurstEffect implements BlockTransform {
    public final float startX;
    public final long color;
    public final int count;
    public final List excludedIndices;
    public final float offset;

    public LineBurstEffect(float startX, long color, int count, List excludedIndices, float offset) {
        this.startX = startX;
        this.color = color;
        this.count = count;
        this.excludedIndices = excludedIndices;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object object1) {
        DrawScope scope = (DrawScope) object1;
        float left = scope.toPx(this.startX);
        // Width runs from left to the high 32 bits of scope.getSize() read as a float. It is clamped at
        // 0 when left lies beyond that point.
        float width = Float.intBitsToFloat(((int) (scope.getSize() >> 0x20))) - left;
        if (width < 0f) {
            width = 0f;
        }
        float thinHeight = scope.toPx(0.5f);
        float thickHeight = scope.toPx(1f);
        long faintColor = ColorWrapper.withAlpha(this.color, 0.25f);
        long strongColor = ColorWrapper.withAlpha(this.color, 0.65f);
        // The loop starts at 1, so row 0 never gets a line, and a count of 1 or less draws no thin
        // lines.
        int index = 1;
        int total = this.count;
        List excluded = this.excludedIndices;
        while (index < total) {
            if (!excluded.contains(index)) {
                float rowOffset = TrackUtils.computeOffset(this.offset, index, total);
                // Example: offset 20, index 5, count 6 gives 80 plus a gap of 10, then plus 20, so
                // a top of 110 before scope.toPx.
                float top = scope.toPx(rowOffset + this.offset);
                // X goes in the high 32 bits and y in the low 32 bits of the packed value, the
                // same layout the width is read from in getSize.
                long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(thinHeight) & 0xffffffffL;
                DrawScope.drawRect(scope, faintColor, topLeft, size, 0f, 120);
            }
            ++index;
        }
        Iterator iterator = excluded.iterator();
        while (iterator.hasNext()) {
            // Excluded indices are drawn even when they fall outside 1 to count-1, and the extra 5
            // is added before toPx. Example: offset 20, index 4 and count 6 give 60 + 20 + 5 = 85.
            float position = TrackUtils.computeOffset(this.offset, ((Number) iterator.next()).intValue(), total)
                    + this.offset + 5f;
            float top = scope.toPx(position);
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(thickHeight) & 0xffffffffL;
            DrawScope.drawRect(scope, strongColor, topLeft, size, 0f, 120);
        }
        return Unit.INSTANCE;
    }
}
