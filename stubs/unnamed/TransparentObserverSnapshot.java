package unnamed;

/** Stands in for Compose's TransparentObserverSnapshot: a read-only snapshot that adds a read observer to its parent's. */
public final class TransparentObserverSnapshot extends Snapshot {
    public final Snapshot parent;
    public BlockTransform readObserver;
    public final long threadId = Thread.currentThread().getId();
    public final boolean ownerIsGlobal;

    public TransparentObserverSnapshot(Snapshot parent, BlockTransform readObserver, boolean mergeParentObservers, boolean ownerIsGlobal) {
        this.parent = parent;
        this.readObserver = Snapshots.mergedReadObserver(readObserver, parent != null ? parent.readObserver() : null, mergeParentObservers);
        this.ownerIsGlobal = ownerIsGlobal;
    }

    @Override
    public BlockTransform readObserver() {
        return readObserver;
    }
}
