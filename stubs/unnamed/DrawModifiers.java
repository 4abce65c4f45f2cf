package unnamed;

/** Stand-in for Compose UI's drawing modifiers (clip, background, drawBehind, border), recorded. */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier clip(Modifier modifier, Object shape) {
        return ModifierElement.on(modifier, "clip", shape);
    }

    public static Modifier background(Modifier modifier, long color, Object shape) {
        return ModifierElement.on(modifier, "background", new ColorWrapper(color), shape);
    }

    /** The draw block is kept: it runs against a DrawScope when something asks to draw the node. */
    public static Modifier drawBehind(Modifier modifier, Object onDraw) {
        return ModifierElement.on(modifier, "drawBehind", onDraw);
    }

    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return ModifierElement.on(modifier, "border", width, new ColorWrapper(color), shape);
    }

    /** RectangleShape. */
    public static final RoundedShape RECTANGLE = Colors.rectangleShape;

    public static Modifier clipToBounds(Modifier modifier) {
        return ModifierElement.on(modifier, "clipToBounds");
    }
}
