/*
 * Orders courses by name alone.
 */
package unnamed;

import java.util.Comparator;

/** Courses with the same first meeting, by name. */
public final class EntryOrderComparator implements Comparator {
    public EntryOrderComparator(int kind, byte unused) {
    }

    @Override
    public int compare(Object a, Object b) {
        // String order follows character codes, so capitals come first and Zoology sorts before
        // art.
        return ((Course) a).name.compareTo(((Course) b).name);
    }
}
