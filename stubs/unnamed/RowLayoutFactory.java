package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy under this name. */
public final class RowLayoutFactory {
    private RowLayoutFactory() {
    }

    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // A new policy each call; nothing is remembered.
        return new MeasurePolicy("Row", arrangement, alignment);
    }
}
