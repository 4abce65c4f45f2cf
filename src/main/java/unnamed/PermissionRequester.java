package unnamed;

import android.app.Activity;

/** Asks the user for permissions from the activity. */
public final class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public void request(String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
