/*
 * Parses decimal text into a Double, or gives null when the text is not a number.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string-to-number functions (see StringOps). */
public final class NumberUtils extends StringOps {
    public static Double parseNumber(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
