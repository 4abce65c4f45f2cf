package unnamed;

/** Stand-in for Compose UI's Modifier.Companion: the empty modifier (see EmptyModifier). */
public final class ModifierCompanion {
    public static final EmptyModifier INSTANCE = EmptyModifier.INSTANCE;

    private ModifierCompanion() {
    }
}
