/*
 * Maps route classes to composable screens and wraps composition in the registered
 * CompositionLocal bindings. show picks a screen by the route's exact runtime class, and provide
 * opens one provider scope per bindings entry around the content.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.reflect.KClass;

/**
 * The app's screens by route class, the objects they share (registry) and the values provided
 * around them (bindings).
 */
public final class RouteModule {
    public final DependencyRegistry registry;
    public final ArrayList<ProvidedValue[]> bindings = new ArrayList<>();
    public final HashMap<KClass, ComposableBlock> routes = new HashMap<>();

    public RouteModule(DependencyRegistry registry) {
        this.registry = registry;
    }

    /** Runs content with the bindings provided. */
    public void provide(Composer composer, Runnable content) {
        for (ProvidedValue[] values : bindings) {
            // Scopes are opened in list order, so a later entry overrides the same local from an
            // earlier one.
            composer.startProviders(values);
        }
        content.run();
        // Closes exactly as many scopes as were opened, so bindings must not change while content
        // runs.
        for (int i = 0; i < bindings.size(); i++) {
            composer.endProviders();
        }
    }

    /** Composes the screen registered for the route's class. */
    public void show(Object route, Composer composer) {
        // Looks up the route's exact class, so a subclass of a registered route finds no screen.
        ComposableBlock content = routes.get(JvmClassMappingKt.getKotlinClass(route.getClass()));
        if (content == null) {
            throw new IllegalStateException("No screen for " + route);
        }
        // Passes the route itself to the screen, with 0 as its changed bits.
        content.invoke(route, composer, 0);
    }
}
