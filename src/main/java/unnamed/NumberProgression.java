/*
 * Computes the last element reached by stepping once, at construction, so iteration ends on a
 * value that is really in the progression; a step of 0 throws.
 */
package unnamed;

import java.util.Iterator;
import kotlin.internal.ProgressionUtilKt;

/** Kotlin's IntProgression with its bounds as public fields: first, first + step, ..., last. */
public class NumberProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        // Example: start 1, end 10, step 4 gives last 9, for the values 1, 5, 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new ProgressionIterator(first, last, step);
    }
}
