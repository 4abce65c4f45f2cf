/*
 * Coroutine body that yields a map's entries by walking its parallel keys and values lists through
 * the shared filledSlots walker.
 */
package unnamed;

import java.util.AbstractMap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The iterator { } block of CompositeIterator kind 1: yields the map's filled slots as entries in
 * order and puts each slot's index in the iterator's state first, so that remove() clears that slot.
 */
public final class ScatterMapIteratorBlock implements Function2 {
    public final ScatterMap map;
    public final CompositeIterator iterator;

    /** completion is the lambda's own continuation (null); the sequence passes its own. */
    public ScatterMapIteratorBlock(ScatterMap map, CompositeIterator iterator, Continuation completion) {
        this.map = map;
        this.iterator = iterator;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each entry pairs keys and values at one index, so the two lists must stay aligned.
        // Entries are immutable, so setValue throws and removal goes through the iterator's state
        // instead.
        return ((SequenceScope) scope).yieldAll(ScatterSetIteratorBlock.filledSlots(map.keys,
                index -> new AbstractMap.SimpleImmutableEntry(map.keys.get(index), map.values.get(index)), iterator), (Continuation) completion);
    }
}
