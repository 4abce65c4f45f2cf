package unnamed;

/** Stand-in for Compose UI's SemanticsActions keys the app's code reads. */
public final class SemanticsActions {
    public static final SemanticsPropertyKey SetProgress = new SemanticsPropertyKey("SetProgress");

    private SemanticsActions() {
    }
}
