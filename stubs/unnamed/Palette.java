package unnamed;

/** Stand-in for Compose UI's Modifier companion under the names two parts of the app's code gave it: the empty modifier. */
public final class Palette {
    public static final EmptyModifier surface = EmptyModifier.INSTANCE;
    public static final EmptyModifier primary = EmptyModifier.INSTANCE;

    private Palette() {
    }
}
