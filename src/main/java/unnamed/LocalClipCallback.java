package unnamed;

/** The change and message host's local (AppLocals.LOCAL_CHANGE_SINK) under this name. */
public final class LocalClipCallback {
    public static final CompositionLocal key = AppLocals.LOCAL_CHANGE_SINK;

    private LocalClipCallback() {
    }
}
