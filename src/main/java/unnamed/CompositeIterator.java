/*
 * Implements one iterator over four kinds of source, chosen by the constructor and recorded in
 * kind. Kind 0 is a generator driven by a seed function and a next function. Kinds 1 and 2 walk a
 * ScatterMap or a ScatterSet through an iterator built from a coroutine block that receives this
 * object. Kind 3 walks a map of linked set nodes, starting from a first element. hasNext, next and
 * remove each switch on kind, and what state and current mean depends on it. For kind 0, hasNext
 * or next may call advance lazily, so calling next without hasNext still works.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.functions.Function0;

public final class CompositeIterator implements Iterator, KMappedMarker {
    /**
     * Selects the branch in hasNext, next and remove; the constructors set 0 through 3.
     */
    public final int kind;
    public final Object source;
    /**
     * For kind 0: -2 before the seed is read, -1 once current is consumed, 0 when the sequence is
     * exhausted, 1 when current is ready. For kinds 1 and 2: the slot index that remove passes on,
     * or -1 for none. For kind 3: the count of elements returned so far.
     */
    public int state;
    public Object current;

    public CompositeIterator(ScatterSet persistentSet) {
        this.kind = 2;
        this.source = persistentSet;
        this.state = -1;
        // current holds the iterator produced from the block, and hasNext and next delegate to it.
        this.current = CoroutineUtils.buildIterator(new ScatterSetIteratorBlock(persistentSet, this, null));
    }

    /**
     * state keeps its default of 0, so the walk starts with nothing counted and stops once state
     * reaches the map's size.
     */
    public CompositeIterator(Object first, Map map) {
        this.kind = 3;
        this.current = first;
        this.source = map;
    }

    public CompositeIterator(IteratorSource iteratorSource) {
        this.kind = 0;
        this.source = iteratorSource;
        this.state = -2;
    }

    public CompositeIterator(ScatterMap persistentSetBuilder) {
        this.kind = 1;
        this.source = persistentSetBuilder;
        this.state = -1;
        this.current = CoroutineUtils.buildIterator(new ScatterMapIteratorBlock(persistentSetBuilder, this, null));
    }

    /**
     * Fetches the next generator value. On the first call it comes from the seed function; after
     * that, the next function is applied to the previous value. A null result ends the sequence by
     * setting state to 0.
     */
    public void advance() {
        IteratorSource iteratorSource = (IteratorSource) this.source;
        Object next;
        if (this.state == -2) {
            next = iteratorSource.seedFunction.invoke();
        } else {
            BlockTransform nextFunction = iteratorSource.nextFunction;
            Object previous = this.current;
            previous.getClass();
            next = nextFunction.apply(previous);
        }
        this.current = next;
        this.state = next == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                if (this.state < 0) {
                    advance();
                }
                if (this.state == 1) {
                    result = true;
                }
                return result;
            case 1:
                return ((Iterator) this.current).hasNext();
            case 2:
                return ((Iterator) this.current).hasNext();
            default:
                if (this.state < ((Map) this.source).size()) {
                    result = true;
                }
                return result;
        }
    }

    @Override
    public final Object next() {
        Object value;
        Object element = null;
        switch (this.kind) {
            case 0:
                if (this.state < 0) {
                    advance();
                }
                if (this.state != 0) {
                    value = this.current;
                    value.getClass();
                    // Marks the value consumed, so the following hasNext or next call advances to
                    // compute its successor.
                    this.state = -1;
                    return value;
                }
                Failures.throwNoSuchElement();
                return element;
            case 1:
                return ((Iterator) this.current).next();
            case 2:
                return ((Iterator) this.current).next();
            default:
                // Each step returns the current key, then follows that key's node to the next key.
                // Example: with map {a→node(next=b), b→node(next=null)}, the first call returns a
                // and sets current to b. The second returns b and state reaches 2, the map size,
                // so hasNext turns false.
                if (hasNext()) {
                    element = this.current;
                    this.state++;
                    Object node = ((Map) this.source).get(element);
                    // A missing node means the key can no longer be found, which the message
                    // attributes to a changed hash code.
                    if (node == null) {
                        throw new ConcurrentModificationException("Hash code of an element (" + element + ") has changed after it was added to the persistent set.");
                    }
                    this.current = ((PersistentSetNode) node).next;
                } else {
                    Failures.throwNoSuchElement();
                }
                return element;
        }
    }

    @Override
    public final void remove() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                int state = this.state;
                // remove does nothing when state is -1 and resets it to -1 after removing, so a
                // second remove for the same element is ignored.
                if (state != -1) {
                    ((ScatterMap) source).removeAt(state);
                    this.state = -1;
                }
                return;
            }
            case 2: {
                int state = this.state;
                if (state != -1) {
                    ((ScatterSet) source).removeIndex(state);
                    this.state = -1;
                }
                return;
            }
        }
        // Kind 3, and any value not handled above, ends up here.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
