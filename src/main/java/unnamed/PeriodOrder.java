/*
 * Sorts periods by ascending number; Integer.compare avoids the overflow that subtracting numbers
 * could cause.
 */
package unnamed;

import java.util.Comparator;

/** Orders class periods by their number. */
public final class PeriodOrder implements Comparator<Period> {
    public PeriodOrder(int unused) {
    }

    @Override
    public int compare(Period a, Period b) {
        return Integer.compare(a.number, b.number);
    }
}
