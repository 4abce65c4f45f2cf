package unnamed;

/** Stand-in for Compose UI's materializeModifier under this name (see MaterializeUtil). */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return MaterializeUtil.materialize(composer, modifier);
    }
}
