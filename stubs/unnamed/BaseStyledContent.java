package unnamed;

/** Stand-in for materialkolor's DynamicScheme: a source, its variant, dark flag, contrast and palettes. */
public class BaseStyledContent {
    public final ContentSource source;
    public final ContentTheme theme;
    public final boolean flag;
    public final double value;
    public final ContentPalette palette;
    public final ContentShape shape;
    public final StyleSlot[] styles;

    public BaseStyledContent(ContentSource source, ContentTheme theme, boolean flag, double value, ContentPalette palette, ContentShape shape, StyleSlot firstStyle, StyleSlot secondStyle, StyleSlot thirdStyle, StyleSlot fourthStyle, StyleSlot fifthStyle, StyleSlot sixthStyle) {
        this.source = source;
        this.theme = theme;
        this.flag = flag;
        this.value = value;
        this.palette = palette;
        this.shape = shape;
        this.styles = new StyleSlot[]{firstStyle, secondStyle, thirdStyle, fourthStyle, fifthStyle, sixthStyle};
    }
}
