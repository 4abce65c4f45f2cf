package unnamed;

/** Stand-in for Compose's TextStyle as the app's code builds it: colour, size, weight, spacing, line height (defaults where 0 or null). */
public class TextStyleConfig {
    public final long color;
    public final long fontSize;
    public final Object fontWeight;
    public final long letterSpacing;
    public final long lineHeight;

    /**
     * fontStyle and defaults are dropped; Compose's TextStyle keeps the font style.
     */
    public TextStyleConfig(long color, long fontSize, Object fontWeight, long letterSpacing, int fontStyle, long lineHeight, int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }
}
