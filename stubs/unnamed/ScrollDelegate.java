package unnamed;

/** Stand-in for Compose foundation's ScrollState: the scroll offset in pixels (nothing scrolls here). */
public final class ScrollDelegate {
    public int value;
}
