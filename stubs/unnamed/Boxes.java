package unnamed;

/** Stand-in for Compose foundation's Box and its measure policy under this name. */
public final class Boxes {
    private Boxes() {
    }

    public static BoxPolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** An empty Box with the modifier. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.addNode(Material.node("Box", modifier));
    }

    public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
