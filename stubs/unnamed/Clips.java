package unnamed;

/** Stand-in for Compose UI's Modifier.clip under this name. */
public final class Clips {
    private Clips() {
    }

    public static Modifier clip(Modifier modifier, Object shape) {
        return DrawModifiers.clip(modifier, shape);
    }
}
