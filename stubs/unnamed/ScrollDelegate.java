package unnamed;

/** Stand-in for Compose foundation's ScrollState: the scroll offset in pixels (nothing scrolls here). */
public final class ScrollDelegate {
    public int value;
    /** The scroll position and its greatest value, as int states (canScrollForward/Backward read them). */
    public final Settings current = new Settings(0);
    public final Settings limit = new Settings(Integer.MAX_VALUE);
}
