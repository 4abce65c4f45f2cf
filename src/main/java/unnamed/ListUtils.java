/*
 * Adds a text comparison and four padding forwarders to SizeModifiers on top of the inherited
 * collection helpers. The padding overloads differ only in their argument count and in what they
 * pass on.
 */
package unnamed;

/** Kotlin's collection functions (see CollectionUtils). */
public final class ListUtils extends CollectionUtils {
    public static boolean sameText(String first, String second) {
        // Delegates to the inherited areEqual, so the result is plain equality of the two strings.
        return areEqual(first, second);
    }

    /** Compose's padding modifiers under this name (see SizeModifiers). */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Expands into all four sides without the defaults bits: horizontal 8 and vertical 4
        // become padding(8, 4, 8, 4).
        return SizeModifiers.padding(modifier, horizontal, vertical, horizontal, vertical);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        // Unlike paddingSymmetric, this overload keeps the defaults bits and uses the two-value
        // SizeModifiers form.
        return SizeModifiers.padding(modifier, horizontal, vertical, defaults);
    }

    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return SizeModifiers.padding(modifier, start, top, end, bottom, defaults);
    }
}
