/*
 * Steps an int from first towards last by step and stops once finalElement has been returned. The
 * public hasNext field is both the loop state and the answer given to callers.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

/** Kotlin's IntProgressionIterator; hasNext is a public field as the callers read it. */
public final class ProgressionIterator extends IntIterator {
    public boolean hasNext;
    private final int step;
    private final int finalElement;
    private int next;

    public ProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // With a positive step the range is empty when first > last; with any other step it is
        // empty when first < last.
        this.hasNext = step > 0 ? first <= last : first >= last;
        // For an empty range, next is set to last so that the first nextInt reaches the
        // finalElement branch and throws.
        this.next = hasNext ? first : last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Relies on the steps landing exactly on last: (1, 5, 2) yields 1, 3 and 5, then hasNext
        // becomes false.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
