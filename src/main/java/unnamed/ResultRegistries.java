package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CLIP_CALLBACK) under this name. */
public final class ResultRegistries {
    public static final CompositionLocal local = AppLocals.LOCAL_CLIP_CALLBACK;

    private ResultRegistries() {
    }
}
