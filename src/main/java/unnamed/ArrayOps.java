package unnamed;

/** Kotlin's array functions (see ArrayUtils). */
public final class ArrayOps extends ArrayUtils {
}
