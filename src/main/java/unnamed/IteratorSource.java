/*
 * Produces values lazily: the seed first, then nextFunction applied to each previous value, until
 * one is null. The actual stepping is done by CompositeIterator, which reads the two functions
 * from this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

/**
 * Kotlin's generateSequence: the seed, then nextFunction of the previous value, until a null. Each
 * value is computed only when read (CompositeIterator, kind 0).
 */
public final class IteratorSource implements Sequence {
    public final Function0 seedFunction;
    public final BlockTransform nextFunction;

    public IteratorSource(Function0 seedFunction, BlockTransform nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }

    @Override
    public Iterator iterator() {
        // Each call builds a new CompositeIterator over this source, so each iteration starts over
        // with its own iterator.
        return new CompositeIterator(this);
    }
}
