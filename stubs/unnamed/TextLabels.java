package unnamed;

/**
 * Stand-in for Material's Text in the call form of the app's code: text, modifier, colour,
 * font size, weight, letter spacing, decoration, alignment, line height, overflow, soft wrap, max
 * and min lines, style, composer and the changed/default flags.
 */
public final class TextLabels {
    private TextLabels() {
    }

    /**
     * Only text, modifier and style are passed on; Material's Text also applies the colour, size,
     * weight, alignment and line limits.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Material.text(composer, text, modifier, style);
    }

    /** Text of an AnnotatedString: text, modifier, colour, size, spacing, alignment, line height, overflow, wrap, lines, inline content, layout callback, style. */
    public static void annotatedText(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlign align, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout, Object style, Composer composer, int changed) {
        Material.text(composer, text.text, modifier, style);
    }
}
