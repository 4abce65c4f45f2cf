/*
 * Lays out two text elements in a single row, the label first and the text second, both drawn
 * through the composer passed in.
 */
package unnamed;

/** The composable ComposeLambda (kind 2) restarts: a label and its text side by side. */
public final class LabelTexts {
    private LabelTexts() {
    }

    public static void labelText(String label, Modifier modifier, String text, long color, Composer composer, int changed, int defaults) {
        // The row's content lambda draws both texts, so each pass of labelText emits them in this
        // order.
        Screens.row(composer, () -> {
            Screens.text(composer, label);
            Screens.text(composer, text);
        });
    }
}
