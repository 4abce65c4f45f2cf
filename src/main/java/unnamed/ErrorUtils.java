/*
 * fail always throws IndexOutOfBoundsException with the given message.
 */
package unnamed;

/** Kotlin's index failure. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
