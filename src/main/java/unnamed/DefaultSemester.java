/*
 * Holds fallback values that are fixed when the class first loads.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/** What the classroom screen takes when no semester is known: the standard periods, weeks counted from this week's Monday. */
public final class DefaultSemester {
    public static final List<Period> periods = DefaultSchedules.STANDARD;
    /**
     * Computed once per process. A Sunday gives the Monday six days before, and the date does not
     * move when a new week begins while the app runs.
     */
    public static final LocalDate startDate = LocalDate.now().with(DayOfWeek.MONDAY);

    private DefaultSemester() {
    }
}
