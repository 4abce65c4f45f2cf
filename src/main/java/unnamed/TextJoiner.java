package unnamed;

/** Kotlin's string functions (see StringOps). */
public final class TextJoiner extends StringOps {
    public static String concat5(Object... parts) {
        return concat(parts);
    }
}
