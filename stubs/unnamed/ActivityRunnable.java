package unnamed;

/** Stand-in for androidx.activity's back fallback (kind 4): what a back press does with no handler, finish the activity. */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final ComposeActivity activity;

    public ActivityRunnable(int kind, ComposeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAfterTransition();
    }
}
