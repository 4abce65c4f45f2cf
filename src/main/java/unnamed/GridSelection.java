/*
 * Equality and hash both use all four bounds, so two selections of the same cells are
 * interchangeable as keys or state values.
 */
package unnamed;

/** A range of cells picked on the classroom grid: from day to day (1 = the week's Monday) and period to period. */
public final class GridSelection {
    public final int startDay;
    public final int endDay;
    public final int startPeriod;
    public final int endPeriod;

    public GridSelection(int startDay, int endDay, int startPeriod, int endPeriod) {
        this.startDay = startDay;
        this.endDay = endDay;
        this.startPeriod = startPeriod;
        this.endPeriod = endPeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GridSelection)) {
            return false;
        }
        GridSelection s = (GridSelection) o;
        return s.startDay == startDay && s.endDay == endDay && s.startPeriod == startPeriod && s.endPeriod == endPeriod;
    }

    @Override
    public int hashCode() {
        // For example, (1, 2, 3, 4) hashes to ((1 × 31 + 2) × 31 + 3) × 31 + 4 = 31810.
        return ((startDay * 31 + endDay) * 31 + startPeriod) * 31 + endPeriod;
    }
}
