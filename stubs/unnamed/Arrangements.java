package unnamed;

/** Stand-in for Compose foundation's Arrangement constants under this name. */
public final class Arrangements {
    public static final SpacedArrangement START = new SpacedArrangement(0f, true, null);
    public static final SpacedArrangement TOP = new SpacedArrangement(0f, false, null);
    public static final SpacedArrangement CENTER = new SpacedArrangement(0f, false, new BiasValue(0f));
    public static final HorizontalArrangement SPACE_BETWEEN = new HorizontalArrangement("SpaceBetween");

    private Arrangements() {
    }
}
