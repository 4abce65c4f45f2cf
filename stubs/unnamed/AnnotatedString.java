package unnamed;

import java.util.List;

/** Stand-in for Compose text's AnnotatedString: its text and its styled ranges ({SpanStyle, start, end}). */
public final class AnnotatedString {
    public final String text;
    public final List<Object[]> spans;

    public AnnotatedString(String text, List<Object[]> spans) {
        this.text = text;
        this.spans = spans;
    }

    @Override
    public String toString() {
        return text;
    }
}
