package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The iterator { } block of CompositeIterator kind 2: yields the set's filled slots in order and puts
 * each slot's index in the iterator's state first, so that remove() clears that slot.
 */
public final class CoroutineBuilder implements Function2 {
    public final ScatterSet set;
    public final CompositeIterator iterator;

    /** completion is the decompiled lambda's own continuation (null); the sequence passes its own. */
    public CoroutineBuilder(ScatterSet set, CompositeIterator iterator, Continuation completion) {
        this.set = set;
        this.iterator = iterator;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SequenceScope) scope).yieldAll(new Iterator() {
            int index = filledFrom(0);

            int filledFrom(int from) {
                while (from < set.elements.size() && set.elements.get(from) == null) {
                    from++;
                }
                return from;
            }

            @Override
            public boolean hasNext() {
                return index < set.elements.size();
            }

            @Override
            public Object next() {
                iterator.state = index;
                Object element = set.elements.get(index);
                index = filledFrom(index + 1);
                return element;
            }
        }, (Continuation) completion);
    }
}
