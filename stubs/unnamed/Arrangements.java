package unnamed;

/** Stand-in for Compose foundation's Arrangement constants under this name. */
public final class Arrangements {
    public static final SpacedArrangement START = new SpacedArrangement(0f, true, null);

    private Arrangements() {
    }
}
