/*
 * Starts the intent's activity and shows a short toast instead of throwing when no app can handle
 * the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Starts an activity, from any context; says so when no app takes the intent. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    public static void start(Context context, Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the activity;
            // addFlags also changes the intent the caller passed in.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught here; any other failure reaches the caller.
            Toast.makeText(context, app.synotec.R.string.no_app_for_intent, Toast.LENGTH_SHORT).show();
        }
    }
}
