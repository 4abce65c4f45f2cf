package unnamed;

/** Kotlin's collection functions (see CollectionUtils). */
public final class CollectionOps extends CollectionUtils {
}
