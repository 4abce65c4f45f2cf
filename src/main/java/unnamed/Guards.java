/*
 * Holds two helpers for Kotlin's failures, each of which always throws, plus an int kind set once
 * in the constructor.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's failures of a when without a matching branch and of an unsupported argument. */
public final class Guards {
    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failUnsupported(String message, Object value) {
        // The message and the value are joined with nothing between them, so any separator must be
        // at the end of message.
        throw new IllegalArgumentException(message + value);
    }

    /** As an arrangement's alignment (Arrangement.spacedBy(space, alignment)): its kind. */
    public final int kind;

    public Guards(int kind) {
        this.kind = kind;
    }
}
