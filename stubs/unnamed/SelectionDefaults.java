package unnamed;

/** Stand-in for a rounded shape constant the app's code reads under this name. */
public final class SelectionDefaults {
    public static final RoundedShape shape = CornerShapes.rounded(4f);

    private SelectionDefaults() {
    }

    public static final SelectionConfig CONFIG = new SelectionConfig();
}
