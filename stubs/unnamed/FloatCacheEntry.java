package unnamed;

/** Stand-in for Compose UI's record of a node's ruler provider run for one ruler, with the snapshot it last ran in. */
public final class FloatCacheEntry {
    public int snapshotId;
    public final LayoutNode node;
    public final Ruler ruler;

    public FloatCacheEntry(int snapshotId, LayoutNode node, Ruler ruler) {
        this.snapshotId = snapshotId;
        this.node = node;
        this.ruler = ruler;
    }
}
