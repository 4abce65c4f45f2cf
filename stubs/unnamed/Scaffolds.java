package unnamed;

/** Stand-in for Material's clickable Card (modifier, colour, corner radius, onClick, border, content) under this name. */
public final class Scaffolds {
    private Scaffolds() {
    }

    public static void ScaffoldImpl(Modifier modifier, long color, float radius, Object onClick, Object border, Object content, Composer composer, int changed, int defaults) {
        // Colour, radius and border are not passed on.
        Material.button(composer, "Card", onClick, modifier, true, ColumnScopeInstance.INSTANCE, content);
    }
}
