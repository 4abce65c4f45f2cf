package unnamed;

/** Stand-in for Compose UI's clip and RectangleShape under this name. */
public final class Colors {
    public static final RoundedShape rectangleShape = new RoundedShape(0f, 0f, 0f, 0f);

    private Colors() {
    }

    /** Modifier.clip(shape). */
    public static Modifier background(Modifier modifier, Object shape) {
        return DrawModifiers.clip(modifier, shape);
    }
}
