package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CHANGE_SINK) under this name. */
public final class ResultRegistries {
    public static final CompositionLocal local = AppLocals.LOCAL_CHANGE_SINK;

    private ResultRegistries() {
    }
}
