/*
 * Strips each line's leading whitespace up to a "|" margin, as Kotlin's trimMargin does.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions (see StringOps). */
public final class TextTrimming extends StringOps {
    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
