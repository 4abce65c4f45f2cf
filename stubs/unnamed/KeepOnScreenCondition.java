package unnamed;

/**
 * Stand-in for the app's splash-screen keep condition: the splash stays until the activity's
 * content has been composed once.
 */
public final class KeepOnScreenCondition {
    public final ComposeActivity activity;

    public KeepOnScreenCondition(ComposeActivity activity) {
        this.activity = activity;
    }

    public boolean shouldKeepOnScreen() {
        return activity.composition == null || activity.composition.getPasses() == 0;
    }
}
