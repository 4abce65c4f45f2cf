package unnamed;

/** Stand-in for Compose foundation's size modifiers under this name (see SizeModifiers). */
public final class Sizes {
    public static final SizeModifier FILL_MAX_WIDTH = new SizeModifier("fillMaxWidth");

    private Sizes() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    public static Modifier height(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    public static Modifier width(Modifier modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }

    /**
     * Takes no fraction, so it always fills the whole width; Compose's fillMaxWidth takes one, 1
     * by default.
     */
    public static Modifier fillMaxWidth(Modifier modifier) {
        return SizeModifiers.fillMaxWidth(modifier);
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return SizeModifiers.fillMaxSize(modifier);
    }

    public static Modifier heightIn(Modifier modifier, float min, float max, int defaults) {
        return SizeModifiers.heightIn(modifier, min, max, defaults);
    }
}
