package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's check of a nullable Boolean for true. */
public final class BoolOps {
    private BoolOps() {
    }

    public static boolean isTrue(Object value) {
        return Intrinsics.areEqual(value, Boolean.TRUE);
    }
}
