package unnamed;

/** Stand-in for Compose text's SpanStyle: the colour, size, weight and font features of a span (the rest is not drawn here). */
public final class SpanStyle {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final String fontFeatureSettings;

    /** color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, decoration, shadow, defaults. */
    public SpanStyle(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily, String fontFeatureSettings,
            long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList, long background, Object decoration, Object shadow,
            int defaults) {
        // The mask is ignored; Kotlin's default constructor would replace masked arguments with
        // SpanStyle's defaults.
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFeatureSettings = fontFeatureSettings;
    }
}
