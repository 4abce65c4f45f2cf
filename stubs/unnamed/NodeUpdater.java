package unnamed;

/** Stand-in for Compose UI's Updater under this name: node properties and the key hash of the current node. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Composer composer, Object setter, Object value) {
        StateFactory.setNodeProperty(composer, setter, value);
    }

    public static void applyKeyHash(Composer composer) {
        StateFactory.applyKeyHash(composer);
    }
}
