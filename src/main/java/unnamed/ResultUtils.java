/*
 * Reads a boxed Kotlin Result without unboxing it to its success value.
 */
package unnamed;

import kotlin.Result;

/** Kotlin's Result read from its boxed value. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** The exception of a failed result, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        // Any value that is not Result.Failure counts as a success, so this returns null for it.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
