package unnamed;

/** Stands in for androidx.compose.runtime.snapshots.MutableSnapshot: a snapshot that state can be written in. */
public class MutableSnapshot extends Snapshot {
    public BlockTransform readObserver;
    public BlockTransform writeObserver;

    public MutableSnapshot(BlockTransform readObserver, BlockTransform writeObserver) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }

    @Override
    public BlockTransform readObserver() {
        return readObserver;
    }
}
