package unnamed;

/** Stand-in for Compose's Updater.set of the compound key hash under this name. */
public final class Updaters {
    private Updaters() {
    }

    public static void setCompositeHash(int hash, Composer composer, Object setter, Composer unused) {
        StateFactory.set(composer, setter, hash);
    }
}
