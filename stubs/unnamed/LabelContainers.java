package unnamed;

/** Stand-in for Material's Card (modifier, colours, ...) under this name. */
public final class LabelContainers {
    private LabelContainers() {
    }

    public static void container(Modifier modifier, Object containerColor, Object shape, Object border, Object elevation, Object content, Composer composer, int changed, int defaults) {
        // Colour, shape, border, elevation unused, unlike Material's Card.
        Material.layout(composer, "Card", modifier, ColumnScopeInstance.INSTANCE, content);
    }
}
