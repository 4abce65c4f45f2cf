package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CLIP_CALLBACK) under this name. */
public final class LocalResults {
    public static final CompositionLocal resultSink = AppLocals.LOCAL_CLIP_CALLBACK;

    private LocalResults() {
    }
}
