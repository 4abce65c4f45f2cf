package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CHANGE_SINK) under this name. */
public final class LocalResults {
    public static final CompositionLocal resultSink = AppLocals.LOCAL_CHANGE_SINK;

    private LocalResults() {
    }
}
