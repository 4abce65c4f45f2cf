/*
 * Adapts a Kotlin sequence to a Java Iterator. The sequence's iterator is taken once in the
 * constructor, so each instance reads the sequence a single time.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** Reads a sequence element by element. */
public final class SequenceIterator implements Iterator {
    private final Iterator elements;

    public SequenceIterator(Sequence sequence) {
        this.elements = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
