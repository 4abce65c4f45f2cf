package unnamed;

/** Stand-in for Compose UI's LocalContext under the names the app's code gave it. */
public final class AndroidLocals {
    public static final CompositionLocal localContext = CompositionLocals.localContext;
    public static final CompositionLocal LocalContext = CompositionLocals.localContext;
    public static final CompositionLocal LOCAL_CONTEXT = CompositionLocals.localContext;

    private AndroidLocals() {
    }
}
