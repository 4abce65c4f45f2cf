/*
 * Delegates to the replace inherited from StringOps, passing its three arguments unchanged.
 */
package unnamed;

/** Kotlin's string functions (see StringOps). */
public final class TextConversions extends StringOps {
    public static String replaceLiteral(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue);
    }
}
