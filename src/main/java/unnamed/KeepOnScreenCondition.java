/*
 * Reads the application's activityVisible state on every call.
 */
package unnamed;

import app.synotec.GokeApp;

/** The splash-screen keep condition: the splash stays until the app has marked its activity visible (onStart). */
public final class KeepOnScreenCondition {
    public final ComposeActivity activity;

    public KeepOnScreenCondition(ComposeActivity activity) {
        this.activity = activity;
    }

    public boolean shouldKeepOnScreen() {
        // A null value also keeps the splash on screen, since only a true value ends it.
        return !Boolean.TRUE.equals(((GokeApp) activity.getApplication()).activityVisible.getValue());
    }
}
