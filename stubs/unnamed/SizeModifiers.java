package unnamed;

/**
 * Stand-in for Compose foundation's size and padding modifiers, in the call forms of the app's
 * code (a defaults mask last where Kotlin default arguments were compiled in). Each is recorded.
 */
public final class SizeModifiers {
    public static final Modifier fillWidth = new ModifierElement("fillMaxWidth");

    private SizeModifiers() {
    }

    public static Modifier width(Modifier modifier, float width) {
        return ModifierElement.on(modifier, "width", width);
    }

    public static Modifier height(Modifier modifier, float height) {
        return ModifierElement.on(modifier, "height", height);
    }

    public static Modifier size(Modifier modifier, float size) {
        return ModifierElement.on(modifier, "size", size);
    }

    public static Modifier sizeOf(Modifier modifier, float size) {
        return size(modifier, size);
    }

    public static Modifier fillMaxWidth(Modifier modifier) {
        return (modifier == null ? EmptyModifier.INSTANCE : modifier).then(fillWidth);
    }

    public static Modifier fillMaxSize(Modifier modifier) {
        return ModifierElement.on(modifier, "fillMaxSize");
    }

    /** heightIn(min, max) with bit 0 of the mask leaving min and bit 1 leaving max unspecified. */
    public static Modifier heightIn(Modifier modifier, float min, float max, int defaults) {
        return ModifierElement.on(modifier, "heightIn", (defaults & 1) != 0 ? Float.NaN : min, (defaults & 2) != 0 ? Float.NaN : max);
    }

    /** heightIn(min) with max left unspecified. */
    public static Modifier heightIn(Modifier modifier, float min, int defaults) {
        return heightIn(modifier, min, Float.NaN, defaults | 2);
    }

    /** padding(start, top, end, bottom); a side whose bit (1, 2, 4, 8) is in the mask is 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierElement.on(modifier, "padding",
                (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    /** padding(horizontal, vertical); bit 1 leaves horizontal and bit 2 vertical at 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0f : horizontal;
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return ModifierElement.on(modifier, "padding", h, v, h, v);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return ModifierElement.on(modifier, "padding", start, top, end, bottom);
    }

    public static final Modifier fillSize = new ModifierElement("fillMaxSize");

    public static final Modifier FILL_MAX_WIDTH = fillWidth;
}
