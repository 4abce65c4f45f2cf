package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose foundation's LazyLayoutBeyondBoundsInfo: the intervals being kept composed. */
public final class SearchBuffer {
    public final ArrayList<IndexRange> ranges = new ArrayList<>();
}
