/*
 * Singleton RouteRoot value: every AboutRoute compares equal, hashes to one fixed number, prints a
 * fixed label and hands out a serializer built lazily on first use.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AboutRoute implements RouteRoot {
    /**
     * Shared instance; equals accepts any AboutRoute, so any other instance still compares equal
     * to this one.
     */
    public static final AboutRoute INSTANCE = new AboutRoute();
    public static final Lazy cachedSerializer;

    static {
        SerializerSupplier supplier = new SerializerSupplier(6);
        // In PUBLICATION mode, concurrent first calls may each run the supplier, but every caller
        // then sees the one value that was published.
        cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AboutRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 43636461;
    }

    /**
     * Returns the cached serializer, which is created on the first call.
     */
    public final KSerializer serializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    @Override
    public final String toString() {
        return "About";
    }
}
