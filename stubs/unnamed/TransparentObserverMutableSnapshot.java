package unnamed;

/**
 * Stands in for Compose's TransparentObserverMutableSnapshot: a mutable snapshot that adds
 * observers to its parent's (or to the global state when it has none), kept on the thread that
 * made it.
 */
public final class TransparentObserverMutableSnapshot extends MutableSnapshot {
    public final MutableSnapshot parent;
    public final long threadId = Thread.currentThread().getId();
    public final boolean mergeParentObservers;
    public final boolean ownerIsGlobal;

    public TransparentObserverMutableSnapshot(MutableSnapshot parent, BlockTransform readObserver, BlockTransform writeObserver,
            boolean mergeParentObservers, boolean ownerIsGlobal) {
        super(Snapshots.mergedReadObserver(readObserver, parent != null ? parent.readObserver : null, mergeParentObservers),
                Snapshots.mergedReadObserver(writeObserver, parent != null ? parent.writeObserver : null, mergeParentObservers));
        this.parent = parent;
        this.mergeParentObservers = mergeParentObservers;
        this.ownerIsGlobal = ownerIsGlobal;
    }
}
