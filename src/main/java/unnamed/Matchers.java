/*
 * Exact, case-sensitive equality, where two nulls match and a null never matches a text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Whether a typed text matches a list item: the two are equal. */
public final class Matchers {
    private Matchers() {
    }

    public static boolean matches(String text, String item) {
        return Intrinsics.areEqual(text, item);
    }
}
