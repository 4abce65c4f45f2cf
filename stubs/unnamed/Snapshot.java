package unnamed;

/**
 * Stands in for androidx.compose.runtime.snapshots.Snapshot: a scope that is made current on a
 * thread (enter), put back (restoreCurrent) and disposed, and whose reads go to its read observer.
 */
public abstract class Snapshot {
    private boolean disposed;

    public abstract BlockTransform readObserver();

    /** Makes this snapshot current on this thread; returns the one it replaces. */
    public Snapshot enter() {
        Snapshot previous = Snapshots.current.get();
        Snapshots.current.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        Snapshots.current.set(previous);
    }

    public void dispose() {
        disposed = true;
    }

    /** A read-only snapshot inside this one whose reads go to readObserver and then to this one's. */
    public Snapshot takeNestedSnapshot(BlockTransform readObserver) {
        return new TransparentObserverSnapshot(this, Snapshots.mergedReadObserver(readObserver, readObserver(), true), false, false);
    }
}
