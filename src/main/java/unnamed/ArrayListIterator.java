/*
 * Walks an array with a cursor that next moves up and previous moves down, bounded by 0 and size
 * rather than by the array's length; every mutating call throws.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

/** A read-only list iterator over the first size items of an array, starting at index. */
public final class ArrayListIterator implements ListIterator, KMappedMarker {
    private final Object[] items;
    private final int size;
    private int index;

    public ArrayListIterator(Object[] items, int index, int size) {
        this.items = items;
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        // size, not items.length, ends the walk, so array slots at or past size are never read.
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the item, then advances: from index 1, next yields items[1] and nextIndex
        // becomes 2.
        return items[index++];
    }

    @Override
    public boolean hasPrevious() {
        // previous can go below the starting index, down to 0.
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return items[--index];
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
