package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CLIP_CALLBACK) under this name. */
public final class ClipLocals {
    public static final CompositionLocal localClipCallback = AppLocals.LOCAL_CLIP_CALLBACK;

    private ClipLocals() {
    }
}
