/*
 * Static helpers for maps: one sizes a HashMap for an expected count, and one copies an array of
 * pairs into a map.
 */
package unnamed;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's map functions (kotlin.collections.MapsKt). */
public class MapUtils {
    /** The initial HashMap capacity that holds expectedSize entries without a resize. */
    public static int capacityFor(int expectedSize) {
        // Sizes below 3 give size plus 1, and larger ones give size/0.75 + 1, so 12 entries give
        // 17.
        return MapsKt.mapCapacity(expectedSize);
    }

    public static void putAllPairs(Map destination, BundlePair[] pairs) {
        for (BundlePair pair : pairs) {
            // Pairs are put in array order, so a later pair with a duplicate key overwrites an
            // earlier one.
            destination.put(pair.first, pair.second);
        }
    }
}
