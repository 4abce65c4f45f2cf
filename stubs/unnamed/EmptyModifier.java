package unnamed;

import java.util.List;

/** Stand-in for Compose UI's Modifier companion: the empty modifier. */
public final class EmptyModifier implements ModifierDefaults, ModifierCompanion {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public void collect(List<Modifier> out) {
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
