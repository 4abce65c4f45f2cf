package unnamed;

/** Kotlin's collection functions (see CollectionUtils). */
public final class ListUtils extends CollectionUtils {
    public static boolean sameText(String first, String second) {
        return areEqual(first, second);
    }
}
