/*
 * Adds padding shortcuts over SizeModifiers.padding to the collection functions it inherits.
 */
package unnamed;

/** Kotlin's collection functions (see CollectionUtils). */
public final class Helpers extends CollectionUtils {

    /** Compose's padding(start, top, end, bottom); a side whose bit (1, 2, 4, 8) is in defaults is 0. */
    public static Modifier paddingWithDefaults(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier padding(Modifier modifier, float all) {
        // Every side gets the same value, e.g. padding(m, 8f) pads 8 on start, top, end and
        // bottom.
        return SizeModifiers.padding(modifier, all, all, all, all);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        // Horizontal goes to start and end, and vertical to top and bottom, in the start, top,
        // end, bottom order.
        return SizeModifiers.padding(modifier, horizontal, vertical, horizontal, vertical);
    }
}
