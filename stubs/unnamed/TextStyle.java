package unnamed;

/** Stand-in for Compose's TextStyle under this name (see BundleTextStyle, whose copy makes one). */
public class TextStyle extends BundleTextStyle {
    /** Its colour, size and weight as a span style (TextStyle.spanStyle: the classroom grid reads it). */
    public final SpanStyle spanStyle = new SpanStyle(color, fontSize, fontWeight, null, null, null, null, letterSpacing, null, null, null, 0L, null, null, 0);

    public TextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight) {
        super(color, fontSize, fontWeight, letterSpacing, lineHeight);
    }

    /** copy under the name the course slot sheet calls it by (see BundleTextStyle.copy). */
    public static TextStyle copyDefault(TextStyleConfig base, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, long lineHeight, Object decoration, int defaults) {
        return copy(base, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, lineHeight, decoration, defaults);
    }
}
