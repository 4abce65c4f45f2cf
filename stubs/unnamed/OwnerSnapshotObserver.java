package unnamed;

/** Stand-in for Compose UI's OwnerSnapshotObserver: the observer of state reads during layout. */
public final class OwnerSnapshotObserver {
    public final SnapshotStateObserver observer = new SnapshotStateObserver();
}
