package unnamed;

/** Stand-in for Compose foundation's CircleShape under this name. */
public final class RoundShapes {
    /**
     * Compose's CircleShape gives each corner 50 percent of the size; this stores the plain number
     * 50 for each.
     */
    public static final RoundedShape circle = new RoundedShape(50f, 50f, 50f, 50f);

    private RoundShapes() {
    }
}
