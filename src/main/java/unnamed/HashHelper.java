/*
 * Folds one field into a running data-class hash; int overflow in the add or the multiply wraps
 * silently.
 */
package unnamed;

/** Steps of a data class hash: (hash + value's hash) * multiplier. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashLong(int hash, int multiplier, long value) {
        // Long.hashCode XORs the high and low 32-bit halves of the value.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
