/*
 * A comparator that orders score tables by year alone.
 */
package unnamed;

import java.util.Comparator;

// Orders score tables newest year first. The id only tells apart the call sites; all order alike.
public final class TableOrdering implements Comparator<ScoreTable> {

    public TableOrdering(int id) {
    }

    @Override
    public int compare(ScoreTable a, ScoreTable b) {
        // Comparing b before a reverses the order: years 3 and 5 sort as 5 first, and equal years
        // compare as 0.
        return Integer.compare(b.year, a.year);
    }
}
