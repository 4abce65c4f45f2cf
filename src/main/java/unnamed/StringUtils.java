/*
 * Adds aliases over StringOps, plus the two hash steps that data classes use.
 */
package unnamed;

import java.util.Objects;
import kotlin.text.StringsKt;

/** Kotlin's string functions (see StringOps) and the hash steps of data classes. */
public final class StringUtils extends StringOps {
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    /** The first count characters (Kotlin's take). */
    public static String fit(int count, String text) {
        // A count larger than the text returns the whole text, and a negative count makes take
        // throw.
        return StringsKt.take(text, count);
    }

    public static String trimChar(String text, char... chars) {
        return trimChars(text, chars);
    }

    public static String formatCode(int code, String prefix) {
        // For example, code 7 with prefix X gives X7.
        return prefix + code;
    }

    /** One step of a data class hash: (hash + value's hash) * multiplier. */
    public static int mixHash(int hash, int multiplier, Object value) {
        // Objects.hashCode gives 0 for null, and the int arithmetic wraps silently on overflow.
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int mixBooleanHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
