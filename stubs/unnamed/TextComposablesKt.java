package unnamed;

/** Stand-in for Material's Text under a name of the decompiled code (see TextLabels). */
public final class TextComposablesKt {
    private TextComposablesKt() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object decoration, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        Material.text(composer, text, modifier, style);
    }
}
