package unnamed;

/** Stand-in for Compose foundation's RoundedCornerShape builders under this name. */
public final class CornerShapes {
    private CornerShapes() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius, radius, radius, radius);
    }

    /** Only the top corners are rounded. */
    public static RoundedShape roundedTop(float topStart, float topEnd) {
        return new RoundedShape(topStart, topEnd, 0f, 0f);
    }

    /** A pill: fully rounded ends. */
    public static final RoundedShape FULL = RoundShapes.circle;
}
