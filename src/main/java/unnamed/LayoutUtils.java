/*
 * Static forwarders. listOf wraps an array as a list, and both padding forms pass their arguments
 * unchanged to SizeModifiers.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Kotlin's listOf; the layout helpers under this name are Compose's. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static List listOf(Object[] elements) {
        // ArraysKt.asList gives a fixed-size view backed by the array, so later writes to elements
        // show in the list.
        return ArraysKt.asList(elements);
    }

    /** Compose's padding(start, top, end, bottom); a side whose bit (1, 2, 4, 8) is in defaults is 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // The defaults bits travel on to SizeModifiers together with all four sides.
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }

    /** Compose's padding(horizontal, vertical); bit 1 leaves horizontal and bit 2 vertical at 0. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Calls the four-argument SizeModifiers overload, which receives the defaults bits as
        // well.
        return SizeModifiers.padding(modifier, horizontal, vertical, defaults);
    }
}
