package unnamed;

/** Stand-in for Compose UI's Modifier.Companion: the empty modifier (see EmptyModifier), whose type it is. */
public interface ModifierCompanion extends Modifier {
    EmptyModifier INSTANCE = EmptyModifier.INSTANCE;
}
