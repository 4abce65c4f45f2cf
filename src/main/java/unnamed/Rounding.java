package unnamed;

import kotlin.math.MathKt;

/** Kotlin's roundToLong under the name the lines use. */
public final class Rounding {
    private Rounding() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
