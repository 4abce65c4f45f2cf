package unnamed;

import java.text.Bidi;

/** Stand-in for Compose UI's TextLayoutResult: the stand-in draws no text; it keeps the text laid out. */
public final class TextLayoutResult {
    public final String text;

    public TextLayoutResult(String text) {
        this.text = text;
    }

    /** The direction of the bidi run the offset falls in. */
    public ResolvedTextDirection directionAt(int offset) {
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.getLevelAt(offset) % 2 == 0 ? ResolvedTextDirection.Ltr : ResolvedTextDirection.Rtl;
    }
}
