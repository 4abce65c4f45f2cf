package unnamed;

/** Stand-in for Material's Surface and Button in the call forms of the app's code. */
public final class Surfaces {
    private Surfaces() {
    }

    /** modifier, shape, colour, content colour, tonal and shadow elevation, border, content. */
    public static void surface(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        // Shape, colours, elevations and border are dropped; Material's Surface draws them.
        Material.layout(composer, "Surface", modifier, null, content);
    }

    /** onClick, modifier, enabled, shape, colours, elevation, border, padding, content (a RowScope lambda). */
    public static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        // Shape, colours, elevation, border and padding are dropped; Material's Button applies
        // them.
        Material.button(composer, "Button", onClick, modifier, enabled, RowScopeInstance.INSTANCE, content);
    }

    public static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        Material.button(composer, "OutlinedButton", onClick, modifier, enabled, RowScopeInstance.INSTANCE, content);
    }

    /** Material's clickable Surface: onClick, modifier, shape, elevation, enabled, text style, colours, its slots and content. */
    public static void layoutItem(ContentSlot onClick, Modifier modifier, ShapeSpec shape, float elevation, boolean enabled, TextStyle style, long color, long contentColor, long borderColor, ContentLambda2 leading, ContentLambda2 trailing, ItemOptions border, ContentLambda2 content, Composer composer, int changed, int defaults) {
        LayoutNode node = Material.node("Surface", modifier);
        node.onClick = onClick;
        node.enabled = enabled;
        Material.emit(composer, node, null, leading, content, trailing);
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, Object shape) {
        return DrawModifiers.background(modifier, color, shape);
    }

    /** OutlinedButton with onClick, modifier, enabled (true when bit 2 of defaults is set), shape, colours, border and content. */
    public static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object content, Composer composer, int changed, int defaults) {
        Material.button(composer, "OutlinedButton", onClick, modifier, (defaults & 4) != 0 || enabled, RowScopeInstance.INSTANCE, content);
    }
}
