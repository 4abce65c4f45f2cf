/*
 * Coroutine body that yields a set's elements. Its filledSlots, shared with the map block, skips
 * the null slots of a backing list and reports each handed-out index to the CompositeIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.function.IntFunction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The iterator { } block of CompositeIterator kind 2: yields the set's filled slots in order and puts
 * each slot's index in the iterator's state first, so that remove() clears that slot.
 */
public final class ScatterSetIteratorBlock implements Function2 {
    public final ScatterSet set;
    public final CompositeIterator iterator;

    /** completion is the lambda's own continuation (null); the sequence passes its own. */
    public ScatterSetIteratorBlock(ScatterSet set, CompositeIterator iterator, Continuation completion) {
        this.set = set;
        this.iterator = iterator;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The elements list is both the key list and the source of each value, so each filled slot
        // yields itself.
        return ((SequenceScope) scope).yieldAll(filledSlots(set.elements, set.elements::get, iterator), (Continuation) completion);
    }

    /** The slots whose key is not null, as element(index); each index goes to iterator.state when handed out. */
    public static Iterator filledSlots(List keys, IntFunction element, CompositeIterator iterator) {
        return new Iterator() {
            // Starts at the first filled slot; for an empty or all-null list this is size, so
            // hasNext is false at once.
            int index = filledFrom(0);

            int filledFrom(int from) {
                // Size is read on every call, so the walk follows the list as it stands now.
                while (from < keys.size() && keys.get(from) == null) {
                    from++;
                }
                return from;
            }

            @Override
            public boolean hasNext() {
                return index < keys.size();
            }

            @Override
            public Object next() {
                // Stored before the value is read and before advancing, so state names the slot
                // just returned. With keys [null, a, null, b], returning a sets state 1 and moves
                // index to 3.
                iterator.state = index;
                Object value = element.apply(index);
                index = filledFrom(index + 1);
                return value;
            }
        };
    }
}
