/*
 * Holds an int kind for a callback, and offers unreachable(), which always throws
 * IllegalStateException for a branch that must not run.
 */
package unnamed;

/** An alignment lambda of an arrangement (start), and the unreachable-branch failure. */
public final class SharedCallbacks {
    public final int kind;

    public SharedCallbacks(int kind) {
        this.kind = kind;
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
