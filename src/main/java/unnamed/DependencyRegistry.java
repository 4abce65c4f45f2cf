/*
 * A type-keyed map of shared objects, filled with put and read with resolve.
 */
package unnamed;

import java.util.HashMap;

import kotlin.reflect.KClass;

/** The objects a RouteModule's routes share, by type. */
public final class DependencyRegistry {
    private final HashMap<KClass, Object> values = new HashMap<>();

    /**
     * A later put for the same type replaces the earlier value.
     */
    public void put(KClass type, Object value) {
        values.put(type, value);
    }

    public Object resolve(KClass type) {
        Object value = values.get(type);
        // A type never put and a type put with null both fail here, since get returns null for
        // each.
        if (value == null) {
            throw new IllegalStateException("Nothing registered for " + type);
        }
        return value;
    }
}
