/*
 * Compares two DayOverride values by their dates, earliest first.
 */
package unnamed;

import java.util.Comparator;

/** Orders a semester's day overrides by date. */
public final class EntryComparator implements Comparator<Object> {
    public final int variant;

    public EntryComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public int compare(Object first, Object second) {
        // Both arguments must be DayOverride. Equal dates compare as 0, so a stable sort keeps
        // their input order.
        return ((DayOverride) first).date.compareTo(((DayOverride) second).date);
    }
}
