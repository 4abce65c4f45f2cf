package unnamed;

/** Stand-in for a Compose modifier element without arguments (recorded by name). */
public final class DefaultModifierElement implements Modifier {
    @Override
    public String toString() {
        return "DefaultModifierElement";
    }
}
