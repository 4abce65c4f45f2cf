/*
 * Static numeric helpers and a read-only view of a MutableStateFlow. The clamps apply the max
 * last. roundToInt and until forward to Kotlin's MathKt and to Ranges.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class MathUtils {
    private MathUtils() {
    }

    public static <T> StateFlow<T> asReadOnly(MutableStateFlow<T> state) {
        // The view reads the same state but cannot set it, so writes stay with the holder of the
        // MutableStateFlow.
        return FlowKt.asStateFlow(state);
    }

    /** coerceIn: the value within [min, max]. */
    public static int clamp(int value, int min, int max) {
        // When min exceeds max, min wins: clamp(5, 10, 3) is max(10, 3), which is 10.
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int roundToInt(float value) {
        // Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. NaN throws.
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static IntRange until(int start, int end) {
        return Ranges.until(start, end);
    }

    /** (total - value * factor) / divisor. */
    public static double subtractScaled(double value, double factor, double total, double divisor) {
        // With value 2, factor 3, total 10 and divisor 4, this gives (10 - 6) / 4 = 1.0.
        return (total - value * factor) / divisor;
    }
}
