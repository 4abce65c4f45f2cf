package unnamed;

/** Stand-in for Compose foundation's fillMaxSize under this name. */
public final class ModifierChains {
    private ModifierChains() {
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeModifiers.fillMaxSize(modifier);
    }
}
