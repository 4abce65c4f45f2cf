/*
 * Adds fail, which always throws IllegalStateException with the given message.
 */
package unnamed;

/** Kotlin's precondition checks (see Preconditions). */
public final class Checks extends Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
