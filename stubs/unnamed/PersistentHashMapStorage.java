package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilder: a persistent hash map
 * being changed. Each write makes a new node (see PersistentHashMap), so maps already built keep
 * theirs; modCount counts the writes that add a key.
 */
public final class PersistentHashMapStorage {
    public Object[] node;
    public int modCount;

    public PersistentHashMapStorage(PersistentHashMap map) {
        this.node = map.node;
    }

    public boolean containsKey(Object key) {
        return indexOf(node, key) >= 0;
    }

    /** Returns the value the key had, or null. */
    public Object put(Object key, Object value) {
        int at = indexOf(node, key);
        Object old = null;
        Object[] copy;
        if (at < 0) {
            at = node.length;
            copy = Arrays.copyOf(node, at + 2);
            copy[at] = key;
            modCount++;
        } else {
            // Replacing a value copies the whole node, where the real builder edits nodes it
            // already owns in place.
            copy = node.clone();
            old = node[at + 1];
        }
        copy[at + 1] = value;
        node = copy;
        return old;
    }

    /** The place of the key in a node, or -1. */
    static int indexOf(Object[] node, Object key) {
        for (int i = 0; i < node.length; i += 2) {
            if (Objects.equals(node[i], key)) {
                return i;
            }
        }
        return -1;
    }
}
