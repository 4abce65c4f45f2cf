/*
 * Adds two Compose shortcuts, one for remembered int state and one for setting a key hash, to the
 * string functions it inherits.
 */
package unnamed;

/** Kotlin's string functions (see StringOps). */
public final class InlineHelpers extends StringOps {

    /** Makes the int state of the slot just read and stores it there (see Strings.rememberIntState). */
    public static MutableIntState createRemembered(int value, Composer composer) {
        return Strings.rememberIntState(value, composer);
    }

    /**
     * Hands the hash and the setter to StateFactory.set on the given composer.
     */
    public static void updateKeyHash(int hash, Composer composer, NodeSetter setter, Composer unused) {
        StateFactory.set(composer, setter, hash);
    }
}
