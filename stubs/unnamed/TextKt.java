package unnamed;

/** Stand-in for Material's Text under this name (see TextLabels). */
public final class TextKt {
    private TextKt() {
    }

    /**
     * Unlike Material's Text, this takes no fontStyle, fontFamily or onTextLayout.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextLabels.text(text, modifier, color, fontSize, fontWeight, letterSpacing, decoration, align, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
