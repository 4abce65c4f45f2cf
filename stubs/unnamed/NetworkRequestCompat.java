package unnamed;

/** Stand-in for WorkManager's NetworkRequestCompat: the platform NetworkRequest a work needs, or null. */
public final class NetworkRequestCompat {
    public final Object wrapped;

    public NetworkRequestCompat(Object wrapped) {
        this.wrapped = wrapped;
    }
}
