package unnamed;

/** Stand-in for Compose foundation's Row and Box measure policies under this name. */
public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy("Row", arrangement, alignment);
    }

    public static MeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints is dropped here; Compose's Box honours it.
        return new MeasurePolicy("Box", alignment);
    }
}
