package unnamed;

/** Stand-in for Material's Surface and Button in the call forms of the decompiled code. */
public final class Surfaces {
    private Surfaces() {
    }

    /** modifier, shape, colour, content colour, tonal and shadow elevation, border, content. */
    public static void surface(Modifier modifier, Object shape, long color, long contentColor, float tonalElevation, float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        Material.layout(composer, "Surface", modifier, null, content);
    }

    /** onClick, modifier, enabled, shape, colours, elevation, border, padding, content (a RowScope lambda). */
    public static void button(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        Material.button(composer, "Button", onClick, modifier, enabled, RowScopeInstance.INSTANCE, content);
    }

    public static void outlinedButton(Object onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding, Object content, Composer composer, int changed, int defaults) {
        Material.button(composer, "OutlinedButton", onClick, modifier, enabled, RowScopeInstance.INSTANCE, content);
    }
}
