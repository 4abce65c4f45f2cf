/*
 * Java-callable wrappers: one turns a suspend block into a plain iterator, the other collects a
 * flow into Compose state.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** An iterator over what the suspend block (SequenceScope, continuation) yields. */
    public static Iterator buildIterator(Function2 block) {
        return SequencesKt.iterator(block);
    }

    /** Compose's collectAsState(initial) under this name: the flow's value, recomposing on change. */
    public static MutableState collectAsState(Object flow, Object initial, Composer composer, int changed, int defaults) {
        // Only flow and composer are passed on, since a StateFlow already holds a current value; a
        // flow of any other type fails the cast.
        return Effects.collectAsState((kotlinx.coroutines.flow.StateFlow) flow, composer);
    }
}
