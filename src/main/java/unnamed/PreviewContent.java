/*
 * Composes the preview pill's single text line with fixed padding, the accent content colour and
 * the given style.
 */
package unnamed;

/** The text of the selection's preview pill, in the theme's content colour over primary. */
public final class PreviewContent implements ContentLambda2 {
    public final TextStyle style;
    public final CourseColors colors;
    public final String text;

    public PreviewContent(TextStyle style, CourseColors colors, String text, int unused) {
        this.style = style;
        this.colors = colors;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Pads the text 10 px left and right and 6 px top and bottom. The changed argument of this
        // call is ignored, and 0 is passed on instead.
        TextLabels.text(text, SizeModifiers.padding(EmptyModifier.INSTANCE, 10f, 6f, 10f, 6f), colors.onAccent, 0L, null, 0L, null, null, 0L, 0,
                false, 1, 0, style, (Composer) composer, 0, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
