package unnamed;

import android.graphics.Typeface;

/** Stands in for Compose's Android typeface style: bold from weight 600 up, italic when fontStyle is 1. */
public final class TypefaceStyles {
    private TypefaceStyles() {
    }

    public static int styleFor(TextWeight weight, int fontStyle) {
        boolean bold = weight.weight >= 600;
        boolean italic = fontStyle == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
