/*
 * A static helper whose fail always throws and never returns to its caller.
 */
package unnamed;

/** The failure of an operation a value does not support. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
