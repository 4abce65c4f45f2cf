/*
 * Static helpers that always throw, so a caller can end a branch with a call that never returns
 * normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's calls that never return: error(), an exhausted when, an index out of bounds. */
public final class Nothing {
    /** error(message): IllegalStateException. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over a sealed or enum type reached a value without a branch. */
    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Throws the same exception as fail(), and is named for branches that should never be reached.
     */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
