/*
 * Adds nothing to BaseStyledContent: its constructor passes all twelve arguments, including the
 * six style slots, straight to the parent in the same order.
 */
package unnamed;

public final class StyledContent extends BaseStyledContent {
    public StyledContent(ContentSource source, ContentTheme theme, boolean flag, double value, ContentPalette palette, ContentShape shape, StyleSlot firstStyle, StyleSlot secondStyle, StyleSlot thirdStyle, StyleSlot fourthStyle, StyleSlot fifthStyle, StyleSlot sixthStyle) {
        super(source, theme, flag, value, palette, shape, firstStyle, secondStyle, thirdStyle, fourthStyle, fifthStyle, sixthStyle);
    }
}
