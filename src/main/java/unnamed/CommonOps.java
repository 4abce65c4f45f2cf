package unnamed;

/** Kotlin's collection functions (see CollectionUtils). */
public final class CommonOps extends CollectionUtils {
}
