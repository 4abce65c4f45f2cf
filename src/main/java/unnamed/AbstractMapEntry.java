/*
 * Holds a fixed key and value. equals and hashCode follow the Map.Entry rules, so these entries
 * match the JDK's own entries in sets and maps.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/** A map entry equal to any Map.Entry with an equal key and value; the int argument is unused. */
public abstract class AbstractMapEntry implements Map.Entry {
    public final Object key;
    public final Object value;

    protected AbstractMapEntry(int unused, Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry && Objects.equals(((Map.Entry) other).getKey(), getKey())
                && Objects.equals(((Map.Entry) other).getValue(), getValue());
    }

    @Override
    public int hashCode() {
        // A null key or value hashes as 0, so key "a" with value null hashes to "a".hashCode().
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
