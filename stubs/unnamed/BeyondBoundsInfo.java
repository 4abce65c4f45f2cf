package unnamed;

/**
 * Stand-in for Compose foundation's lazy-list beyond-bounds modifier node: the list's visible items
 * and the intervals kept composed past them. Directions as the caller passes them: 2, 4 and 6 look
 * forward (after the visible items), 1, 3 and 5 backward.
 */
public class BeyondBoundsInfo extends Node {
    public static final BeyondBoundsInfo Empty = new BeyondBoundsInfo(new ItemBounds(0, -1, 0));

    public final ItemBounds itemBounds;
    public final SearchBuffer searchBuffer = new SearchBuffer();

    public BeyondBoundsInfo(ItemBounds itemBounds) {
        this.itemBounds = itemBounds;
    }

    public boolean hasMore(int direction) {
        return direction % 2 == 0;
    }

    /** Whether the range can still grow in the direction without leaving the list. */
    public boolean canScrollTo(IndexRange range, int direction) {
        return hasMore(direction) ? range.end < itemBounds.count - 1 : range.start > 0;
    }
}
