package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CHANGE_SINK) under this name. */
public final class ClipLocals {
    public static final CompositionLocal localClipCallback = AppLocals.LOCAL_CHANGE_SINK;

    private ClipLocals() {
    }
}
