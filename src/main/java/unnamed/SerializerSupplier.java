/*
 * A lazy factory for two object routes' serializers. invoke builds an ObjectSerializer from the
 * route's serial name and singleton instance, with no annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/** Builds a route's serializer on first use: 6 About, 22 Trash. */
public final class SerializerSupplier implements Function0 {
    private final int route;

    public SerializerSupplier(int route) {
        this.route = route;
    }

    @Override
    public Object invoke() {
        // Each call builds a new serializer. Any other route code throws IllegalArgumentException,
        // for example "route 7".
        switch (route) {
            case 6:
                return new ObjectSerializer("app.synotec.ui.Route.About", AboutRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("app.synotec.ui.Route.Trash", TrashRoute.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("route " + route);
        }
    }
}
