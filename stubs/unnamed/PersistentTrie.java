package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentVector (more than 32 items). It takes the
 * trie form (a root of 32-wide levels, shift 0 meaning the root is one leaf, and a tail of up to 32)
 * and keeps the items in one array, copied on every change.
 */
public final class PersistentTrie extends PersistentList {
    private final Object[] items;

    public PersistentTrie(Object[] root, Object[] tail, int size, int rootShift) {
        // Unlike the real vector, which keeps its trie, this copies the items out into one array:
        // for size 40, rootSize = 39 & ~31 = 32 items come from the root and 8 from the tail.
        int rootSize = (size - 1) & ~31;
        Object[] all = new Object[size];
        int filled = flatten(root, rootShift, all, 0, rootSize);
        System.arraycopy(tail, 0, all, filled, size - rootSize);
        this.items = all;
    }

    PersistentTrie(Object[] items) {
        this.items = items;
    }

    private static int flatten(Object[] node, int shift, Object[] out, int at, int limit) {
        if (shift == 0) {
            int n = Math.min(node.length, limit - at);
            System.arraycopy(node, 0, out, at, n);
            return at + n;
        }
        for (Object child : node) {
            if (child == null || at >= limit) {
                break;
            }
            at = flatten((Object[]) child, shift - 5, out, at, limit);
        }
        return at;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public Object get(int index) {
        Preconditions.checkElementIndex(index, items.length);
        return items[index];
    }

    @Override
    Object[] toItems() {
        return items.clone();
    }

    @Override
    public PersistentList insert(int index, Object value) {
        Preconditions.checkPositionIndex(index, items.length);
        Object[] copy = new Object[items.length + 1];
        System.arraycopy(items, 0, copy, 0, index);
        copy[index] = value;
        System.arraycopy(items, index, copy, index + 1, items.length - index);
        return new PersistentTrie(copy);
    }

    @Override
    public PersistentList append(Object value) {
        Object[] copy = Arrays.copyOf(items, items.length + 1);
        copy[items.length] = value;
        return new PersistentTrie(copy);
    }

    @Override
    public PersistentList appendAll(Collection elements) {
        PersistentListBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    @Override
    public PersistentListBuilder builder() {
        return new PersistentListBuilder(this, null, items, 0);
    }

    @Override
    public PersistentList filter(Predicate predicate) {
        ArrayList<Object> kept = new ArrayList<>();
        for (Object item : items) {
            if (!(Boolean) predicate.test(item)) {
                kept.add(item);
            }
        }
        return kept.size() == items.length ? this : PersistentList.of(kept.toArray());
    }

    @Override
    public PersistentList removeAt(int index) {
        Preconditions.checkElementIndex(index, items.length);
        Object[] copy = new Object[items.length - 1];
        System.arraycopy(items, 0, copy, 0, index);
        System.arraycopy(items, index + 1, copy, index, items.length - index - 1);
        return PersistentList.of(copy);
    }

    @Override
    public PersistentList set(int index, Object value) {
        Preconditions.checkElementIndex(index, items.length);
        // Every change copies all the items, where the real vector copies only the path down to
        // the changed leaf.
        Object[] copy = items.clone();
        copy[index] = value;
        return new PersistentTrie(copy);
    }

    @Override
    public ListIterator listIterator(int index) {
        Preconditions.checkPositionIndex(index, items.length);
        return new ArrayListIterator(items, index, items.length);
    }
}
