/*
 * Provides one zero-length int array that callers share instead of allocating new empty arrays.
 */
package unnamed;

/** A shared empty int array. */
public final class IntArrays {
    public static final int[] EMPTY = new int[0];

    private IntArrays() {
    }
}
