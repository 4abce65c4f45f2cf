package unnamed;

/** Stand-in for Compose UI's Modifier companion under this name: the empty modifier. */
public interface ModifierDefaults extends Modifier {
    EmptyModifier Empty = EmptyModifier.INSTANCE;
}
