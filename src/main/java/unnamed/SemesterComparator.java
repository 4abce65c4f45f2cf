/*
 * Sorts semesters by startDate descending, by comparing b with a. Equal dates give 0, so a stable
 * sort keeps their order.
 */
package unnamed;

import java.util.Comparator;

/** Semesters newest first (by start date). */
public final class SemesterComparator implements Comparator {
    public SemesterComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return ((SemesterInfo) b).startDate.compareTo(((SemesterInfo) a).startDate);
    }
}
