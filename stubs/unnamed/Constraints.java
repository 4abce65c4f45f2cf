package unnamed;

/** Stand-in for Compose UI's Constraints: the largest width a layout may take, in px. */
public final class Constraints {
    public int maxWidth;
}
