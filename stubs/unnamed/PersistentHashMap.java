package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentHashMap. Its trie is one node: keys and
 * values side by side in one array (key at 2i, value at 2i + 1), never changed once made.
 */
public final class PersistentHashMap extends AbstractMap {
    public static final PersistentHashMap EMPTY = new PersistentHashMap(new Object[0]);
    public final Object[] node;
    public final int size;

    public PersistentHashMap(Object[] node) {
        this.node = node;
        this.size = node.length / 2;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object key) {
        // Lookups scan every key in turn, where the real trie picks a branch by hash.
        return PersistentHashMapStorage.indexOf(node, key) >= 0;
    }

    @Override
    public Set entrySet() {
        Set entries = new LinkedHashSet();
        for (int i = 0; i < node.length; i += 2) {
            entries.add(new SimpleImmutableEntry(node[i], node[i + 1]));
        }
        return entries;
    }
}
