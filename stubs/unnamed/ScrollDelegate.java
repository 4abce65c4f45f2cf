package unnamed;

/** Stand-in for Compose foundation's ScrollState: the scroll offset in pixels (nothing scrolls here). */
public final class ScrollDelegate {
    public int value;
    /** The scroll position and its greatest value, as int states (canScrollForward/Backward read them). */
    public final MutableIntState current = new MutableIntState(0);
    public final MutableIntState limit = new MutableIntState(Integer.MAX_VALUE);
}
