package unnamed;

/** Stand-in for Compose UI's Modifier under this name: a supertype of Modifier (see Modifier). */
public interface UiModifier {
    Modifier then(Modifier other);
}
