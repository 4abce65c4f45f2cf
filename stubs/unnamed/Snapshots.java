package unnamed;

/**
 * Stands in for Compose's snapshot globals (androidx.compose.runtime.snapshots.SnapshotKt): the
 * snapshot current on this thread, and the making of transparent snapshots and merged observers.
 */
public final class Snapshots {
    /** The snapshot current on this thread, or null outside any. */
    public static final ThreadLocal<Snapshot> current = new ThreadLocal<>();

    private Snapshots() {
    }

    /** A snapshot that passes reads through to previous (or to none) and reports them to readObserver. */
    public static Snapshot createTransparentSnapshot(Snapshot previous, BlockTransform readObserver, boolean ownerIsGlobal) {
        if (previous instanceof MutableSnapshot || previous == null) {
            return new TransparentObserverMutableSnapshot((MutableSnapshot) previous, readObserver, null, false, ownerIsGlobal);
        }
        return new TransparentObserverSnapshot(previous, readObserver, false, ownerIsGlobal);
    }

    /** An observer that calls observer and then parent; either alone when the other is null or merging is off. */
    public static BlockTransform mergedReadObserver(BlockTransform observer, BlockTransform parent, boolean merge) {
        if (!merge || parent == null) {
            return observer;
        }
        if (observer == null || observer == parent) {
            return parent;
        }
        return new MergedObserver(observer, parent);
    }

    private static final class MergedObserver implements BlockTransform {
        private final BlockTransform first;
        private final BlockTransform second;

        MergedObserver(BlockTransform first, BlockTransform second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Object invoke(Object state) {
            first.invoke(state);
            return second.invoke(state);
        }
    }
}
