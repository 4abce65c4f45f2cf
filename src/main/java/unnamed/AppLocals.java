package unnamed;

/** What AppContent provides to every screen: the app, the navigator and the change sink. */
public final class AppLocals {
    public static final CompositionLocal LOCAL_APP = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_NAVIGATOR = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_CHANGE_SINK = new CompositionLocal(null);

    private AppLocals() {
    }
}
