package unnamed;

/** Stand-in for Material's ButtonDefaults: the content padding and the outlined button's colours. */
public final class ButtonDefaults {
    public static final PaddingInsets CONTENT_PADDING = new PaddingInsets(24f, 8f, 24f, 8f);

    private ButtonDefaults() {
    }

    /** An outlined button in the given content colour on a transparent container. */
    public static ButtonColors outlinedColors(long contentColor, Composer composer) {
        return new ButtonColors(0L, contentColor);
    }
}
