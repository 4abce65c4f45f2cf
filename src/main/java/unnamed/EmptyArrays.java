/*
 * Holds one zero-length long array to share instead of allocating new ones.
 */
package unnamed;

/** A shared empty long array. */
public final class EmptyArrays {
    public static final long[] LONGS = new long[0];

    private EmptyArrays() {
    }
}
