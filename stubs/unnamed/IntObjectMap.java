package unnamed;

import java.util.HashMap;

/** Stand-in for androidx.collection's MutableIntObjectMap. */
public final class IntObjectMap {
    private final HashMap<Integer, Object> map;

    public IntObjectMap(int initialCapacity) {
        this.map = new HashMap<>(initialCapacity);
    }

    public void set(int key, Object value) {
        map.put(key, value);
    }

    public Object get(int key) {
        return map.get(key);
    }
}
