package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentVectorBuilder: a mutable copy of a list
 * (given as the list, its root, tail and shift) that builds a new persistent list.
 */
public final class PersistentListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public PersistentListBuilder(PersistentList list, Object[] root, Object[] tail, int rootShift) {
        // root, tail and rootShift are ignored; the items are read from list.
        Collections.addAll(items, list.toItems());
    }

    public boolean addAll(Collection elements) {
        return items.addAll(elements);
    }

    public PersistentList build() {
        return PersistentList.of(items.toArray());
    }
}
