package unnamed;

/** Stand-in for Compose foundation's Spacer under this name (see Spacers). */
public final class Dividers {
    private Dividers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
