package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape builders under this name. */
public final class Shapes {
    private Shapes() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius, radius, radius, radius);
    }

    /** Only the top corners are rounded. */
    public static RoundedShape roundedTop(float topStart, float topEnd) {
        return new RoundedShape(topStart, topEnd, 0f, 0f);
    }

    public static final RoundedShape CIRCLE = RoundShapes.circle;

    /** A pill: fully rounded ends. */
    public static final RoundedShape PILL = RoundShapes.circle;
}
