/*
 * Returns the text after the delimiter: split("a:b:c", ":") gives "b:c", and split("abc", ":")
 * gives "abc".
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions (see StringOps). */
public final class TextUtils extends StringOps {
    /** The text after the first delimiter, or the whole text when there is none. */
    public static String split(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
