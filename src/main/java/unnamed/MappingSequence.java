/*
 * Wraps Kotlin's lazy map. transform runs on each element only as it is read, and again on every
 * new iteration.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's map on a sequence: each element transformed when it is read. */
public final class MappingSequence implements Sequence {
    private final Sequence elements;

    public MappingSequence(Sequence source, Function1 transform, int kind) {
        this.elements = SequencesKt.map(source, transform);
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }
}
