package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose text's AnnotatedString.Builder: text appended under pushed styles, each kept with the range it covers. */
public final class AnnotatedStringBuilder {
    public final StringBuilder text = new StringBuilder();
    private final List<Object[]> spans = new ArrayList<>();

    /** Starts a style at the current end; returns its index for pop. */
    public int pushStyle(SpanStyle style) {
        spans.add(new Object[]{style, text.length(), -1});
        return spans.size() - 1;
    }

    /** Ends the style of the index at the current end. */
    public void pop(int index) {
        // Ends this style only; Compose's pop(index) also ends every style pushed after it.
        spans.get(index)[2] = text.length();
    }

    public AnnotatedString toAnnotatedString() {
        return new AnnotatedString(text.toString(), new ArrayList<>(spans));
    }
}
