package unnamed;

/** Stand-in for Compose UI's Updater under this name: sets the composite key hash on the current node. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void setCompositeKeyHash(int keyHash, Composer composer, Object setter, Composer unused) {
        StateFactory.setNodeProperty(composer, setter, keyHash);
    }
}
