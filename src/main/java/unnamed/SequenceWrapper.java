/*
 * A sequence of the source's elements in natural order, with kind ignored. The sort runs only when
 * iterated and reads the whole source each time, so the elements must be mutually comparable.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sorted on a sequence (kind 2): the elements in natural order once read. */
public final class SequenceWrapper implements Sequence {
    private final Sequence elements;

    public SequenceWrapper(int kind, Sequence source) {
        this.elements = SequencesKt.sorted(source);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }
}
