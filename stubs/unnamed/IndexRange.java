package unnamed;

/** Stand-in for Compose foundation's beyond-bounds interval: the item indexes start..end that are kept composed. */
public final class IndexRange {
    public final int start;
    public final int end;

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
