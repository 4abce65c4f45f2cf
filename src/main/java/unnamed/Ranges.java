/*
 * Forwards to Kotlin's range functions, with until building this code's own IntRange type.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's range functions (kotlin.ranges.RangesKt). */
public class Ranges {
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** start until end: the IntRange from start to end - 1, empty when end is Int.MIN_VALUE. */
    public static IntRange until(int start, int end) {
        // end - 1 would overflow for Int.MIN_VALUE, so 1..0 is used as an empty range with step 1.
        return end <= Integer.MIN_VALUE ? new IntRange(1, 0, 1) : new IntRange(start, end - 1, 1);
    }
}
