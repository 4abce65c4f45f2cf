/*
 * Builds, once when the class loads, twelve 45-minute periods numbered from 1 in the order of the
 * listed start times, and exposes them as a read-only list.
 */
package unnamed;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The standard daily schedule of class periods, which new semesters get. */
public final class DefaultSchedules {
    public static final List<Period> STANDARD;

    static {
        String[] times = {"08:30", "09:20", "10:25", "11:15", "14:00", "14:50", "15:40", "16:30", "18:30", "19:20", "20:10", "21:00"};
        ArrayList<Period> periods = new ArrayList<>();
        for (int i = 0; i < times.length; i++) {
            LocalTime start = LocalTime.parse(times[i]);
            // Numbers start at 1 and every period lasts 45 minutes, so the fifth runs from 14:00
            // to 14:45.
            periods.add(new Period(i + 1, start, start.plusMinutes(45)));
        }
        // Wrapped read-only, so a semester sharing this list cannot add or remove periods from it.
        STANDARD = Collections.unmodifiableList(periods);
    }

    private DefaultSchedules() {
    }
}
