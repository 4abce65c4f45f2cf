package unnamed;

/**
 * Stand-in for Compose's SnapshotStateObserver: runs a block for a scope. Nothing is laid out again
 * here, so the reads are not kept and onValueChanged is not called.
 */
public final class SnapshotStateObserver {
    public void observeReads(Object scope, BlockTransform onValueChanged, Action block) {
        block.invoke();
    }
}
