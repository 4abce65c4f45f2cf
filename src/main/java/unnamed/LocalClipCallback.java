package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CLIP_CALLBACK) under this name. */
public final class LocalClipCallback {
    public static final CompositionLocal key = AppLocals.LOCAL_CLIP_CALLBACK;

    private LocalClipCallback() {
    }
}
