/*
 * Static helper that stores a route class's screen content in the given module's routes table,
 * keyed by that class.
 */
package unnamed;

import kotlin.reflect.KClass;

/** Registers the screen of a route class in a RouteModule. */
public final class RouteRegistry {
    private RouteRegistry() {
    }

    public static void register(RouteModule module, KClass type, ComposableBlock content) {
        module.routes.put(type, content);
    }
}
