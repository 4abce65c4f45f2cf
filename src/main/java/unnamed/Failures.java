/*
 * Offers one static method that always throws NoSuchElementException and never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The failure of next() on an exhausted iterator. */
public final class Failures {
    private Failures() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
