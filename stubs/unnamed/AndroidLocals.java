package unnamed;

/** Stand-in for Compose UI's LocalContext under the names the decompiled pieces gave it. */
public final class AndroidLocals {
    public static final CompositionLocal localContext = CompositionLocals.localContext;
    public static final CompositionLocal LocalContext = CompositionLocals.localContext;
    public static final CompositionLocal LOCAL_CONTEXT = CompositionLocals.localContext;

    private AndroidLocals() {
    }
}
