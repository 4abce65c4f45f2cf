package unnamed;

import java.util.List;

/**
 * Stand-in for Compose foundation's measured lazy-list item: its placeables with their offsets (x
 * and y per placeable), the offset it is shown at and its laid-out size, Integer.MIN_VALUE until
 * it is positioned.
 */
public final class LazyMeasuredItem {
    public List<Placeable> placeables;
    public boolean relative;
    public int[] placeableOffsets;
    public long visualOffset;
    public int mainAxisLayoutSize = Integer.MIN_VALUE;
}
