/*
 * Turns a set of week numbers into text by walking them in ascending order and closing a run
 * whenever the next week is not one more than the last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Teaching weeks as text: runs of weeks as "1-8", single weeks alone, joined by commas ("1-8,10,12-16"). */
public final class WeekFormatter {
    private WeekFormatter() {
    }

    public static String describe(Set weeks) {
        List<String> parts = new ArrayList<>();
        int start = 0;
        int last = 0;
        // The set is sorted and deduplicated first: {8,1,2,3,5} walks 1,2,3,5,8 and gives
        // "1-3,5,8"; an empty set gives an empty string.
        for (Object each : new TreeSet<Object>(weeks)) {
            int week = (Integer) each;
            if (start != 0 && week == last + 1) {
                last = week;
                continue;
            }
            if (start != 0) {
                parts.add(start == last ? String.valueOf(start) : start + "-" + last);
            }
            start = week;
            last = week;
        }
        if (start != 0) {
            parts.add(start == last ? String.valueOf(start) : start + "-" + last);
        }
        return String.join(",", parts);
    }
}
