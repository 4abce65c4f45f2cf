package unnamed;

/** Stand-in for Compose UI's LocalContext under this name. */
public final class LocalsHolder {
    public static final LocalKey context = CompositionLocals.localContext;

    private LocalsHolder() {
    }
}
