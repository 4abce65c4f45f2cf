package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.collection's MutableScatterMap: keys and values in slots, null key for an empty slot. */
public final class ScatterMap {
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public Object get(Object key) {
        // A linear search by equals, where androidx hashes the key.
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public void put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values.add(value);
        } else {
            values.set(index, value);
        }
    }

    public void removeAt(int index) {
        keys.set(index, null);
        values.set(index, null);
    }
}
