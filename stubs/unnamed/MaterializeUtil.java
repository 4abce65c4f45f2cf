package unnamed;

/** Stand-in for Compose UI's materializeModifier under this name: composed modifiers are plain here, so it is the modifier. */
public final class MaterializeUtil {
    private MaterializeUtil() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
