package unnamed;

/** Stand-in for Compose foundation's Spacer under this name (see Spacers). */
public final class SpacerKt {
    private SpacerKt() {
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        Spacers.spacer(composer, modifier);
    }
}
