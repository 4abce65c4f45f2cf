/*
 * Unlike Compose's TextDecoration, there is no Underline and no combining.
 */
package unnamed;

/** Stand-in for Compose text's TextDecoration: none or line-through. */
public final class TextDecorations {
    public static final TextDecorations none = new TextDecorations("none");
    public static final TextDecorations lineThrough = new TextDecorations("lineThrough");

    public final String name;

    private TextDecorations(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
