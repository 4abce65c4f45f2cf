/*
 * Starts a runtime permission request from an activity and registers where the grant results
 * should go. The callback is stored under request code 1 before the request is sent, so it is
 * already in place when the result comes back to the activity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;

/** Asks the user for permissions from the activity; the answer (the grant results) goes to onResult. */
public final class PermissionRequester {
    public final Activity activity;
    public final Function1 onResult;

    public PermissionRequester(Activity activity, Function1 onResult) {
        this.activity = activity;
        this.onResult = onResult;
    }

    public void request(String[] permissions) {
        // Only a ComposeActivity gets onResult stored; for any other activity the request is still
        // sent, but this class registers no handler.
        if (activity instanceof ComposeActivity) {
            ((ComposeActivity) activity).resultCallbacks.put(1, onResult);
        }
        // Code 1 must match the key used for resultCallbacks above.
        activity.requestPermissions(permissions, 1);
    }
}
