package unnamed;

import java.util.Collection;
import java.util.ListIterator;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentList: a read-only list whose changes
 * return a new list and leave this one as it was.
 */
public abstract class PersistentList extends AbstractListBase {
    protected PersistentList() {
        super(0);
    }

    public abstract PersistentList insert(int index, Object value);

    public abstract PersistentList append(Object value);

    public abstract PersistentList appendAll(Collection elements);

    public abstract PersistentListBuilder builder();

    /** Drops the elements the predicate matches. */
    public abstract PersistentList filter(Predicate predicate);

    public abstract PersistentList removeAt(int index);

    public abstract PersistentList set(int index, Object value);

    @Override
    public abstract ListIterator listIterator(int index);

    /** The list of these items: small (one array) up to 32 items, a trie above. */
    static PersistentList of(Object[] items) {
        return items.length <= 32 ? new SmallPersistentList(items) : new PersistentTrie(items);
    }

    Object[] toItems() {
        Object[] items = new Object[getSize()];
        for (int i = 0; i < items.length; i++) {
            items[i] = get(i);
        }
        return items;
    }
}
