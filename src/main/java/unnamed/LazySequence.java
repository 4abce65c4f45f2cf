/*
 * Hands out the iterator of a wrapped Sequence. The public constructor first wraps the source in
 * distinctBy, which keeps only the first element for each key, in the order iteration reaches
 * them.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** A lazy sequence: the matches of a regex, or (kind 0) the distinct elements of another. */
public final class LazySequence implements Sequence {
    private final Sequence elements;

    LazySequence(Sequence elements) {
        this.elements = elements;
    }

    public LazySequence(Sequence source, Function1 keySelector, int kind) {
        // distinctBy is lazy: keySelector runs as elements are read, and the seen keys are tracked
        // again on each new iteration.
        this.elements = SequencesKt.distinctBy(source, keySelector);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }
}
