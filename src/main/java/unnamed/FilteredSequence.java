/*
 * Chooses between Kotlin's filter and filterNot once, at construction, and keeps the resulting
 * lazy sequence. iterator delegates to it, so the predicate runs only as elements are pulled.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's FilteringSequence: keeps the elements whose predicate result equals sendWhen. */
public final class FilteredSequence implements Sequence {
    private final Sequence elements;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.elements = sendWhen ? SequencesKt.filter(source, predicate) : SequencesKt.filterNot(source, predicate);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }
}
