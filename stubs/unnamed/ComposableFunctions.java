package unnamed;

/** Stand-in for Compose helpers under this name: a draw-behind modifier and Material's FilterChip. */
public final class ComposableFunctions {
    private ComposableFunctions() {
    }

    /** Modifier.drawBehind(onDraw). */
    public static Modifier composed(Modifier modifier, BlockTransform onDraw) {
        return DrawModifiers.drawBehind(modifier, onDraw);
    }

    /** A filter chip showing label, selected or not; a click runs onClick. */
    public static void freeOnlyToggle(String label, boolean selected, Modifier modifier, int defaults, ContentSlot onClick, Composer composer, int changed, int defaultsMask) {
        Material.toggle(composer, "FilterChip", selected, onClick, modifier == null ? EmptyModifier.INSTANCE : modifier, true).text = label;
    }
}
