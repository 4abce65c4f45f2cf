/*
 * Computes the grid's row positions from a period count alone. createRows lists the gap positions,
 * rowTop turns a period into a dp offset, and findRow maps a pixel y back to a row with the same
 * gap rule. SHARED_ROWS holds the standard day's gaps, while rowTop recomputes gaps on every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

/**
 * The rows of the classroom grid: a row a period, with a 10 dp gap after every fourth period
 * (the lunch and dinner breaks of the day's schedule), and the clean-up of a booking's remark.
 */
public final class GridMetrics {
    /** The gaps of the standard day. */
    public static final List SHARED_ROWS = createRows(DefaultSchedules.STANDARD.size());
    /** Markup and non-breaking spaces the classroom site leaves in remarks. */
    public static final Regex CLEANUP_REGEX = new Regex("<[^>]*>|&nbsp;");

    private GridMetrics() {
    }

    /** The periods after which a gap comes: 4, 8, ... below periodCount. */
    public static List createRows(int periodCount) {
        List<Integer> gaps = new ArrayList<>();
        // Gaps come only strictly below periodCount, so no gap follows the last period. For
        // example, 12 periods give gaps at 4 and 8, and 4 or fewer periods give none.
        for (int period = 4; period < periodCount; period += 4) {
            gaps.add(period);
        }
        return gaps;
    }

    /** The top of a period's row in dp: the rows above it and the gaps above it. */
    public static float rowTop(float rowHeight, int period, int periodCount) {
        int gapsAbove = 0;
        for (Object gap : createRows(periodCount)) {
            if (period > (Integer) gap) {
                gapsAbove++;
            }
        }
        return (period - 1) * rowHeight + gapsAbove * 10f;
    }

    /**
     * The row at y (px): the first whose threshold, its top in px plus offset, lies below y; the
     * last row when none does.
     */
    public static int findRow(int count, float spacing, List gaps, Density density, float offset, float y) {
        for (int row = 1; row <= count; row++) {
            int gapsAbove = 0;
            for (Object gap : gaps) {
                if (row > ((Number) gap).intValue()) {
                    gapsAbove++;
                }
            }
            // Example with y 100 px, density 2, spacing 40 and offset 0: row 1's threshold of 0
            // fails, row 2's 80 fails, and row 3's 160 holds, so the result is 3.
            if (y < density.getDensity() * ((row - 1) * spacing + gapsAbove * 10f) + offset) {
                return row;
            }
        }
        return count;
    }
}
