/*
 * Parses an int in the given radix, or gives null; note that the radix comes first.
 */
package unnamed;

/** Kotlin's string-to-number functions (see StringOps). */
public final class Numbers extends StringOps {
    public static Integer parseIntOrNull(int radix, String text) {
        return toIntOrNull(radix, text);
    }
}
