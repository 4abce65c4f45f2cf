package unnamed;

/** Stand-in for Compose UI's Modifier companion under this name: the empty modifier. */
public final class RowModifier {
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private RowModifier() {
    }
}
