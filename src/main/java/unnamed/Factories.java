/*
 * Builds an immutable pending intent with request code 0 that starts this app's launcher activity,
 * matched by action, category and package.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class Factories {
    private Factories() {
    }

    /** A tap that opens the app at its launcher activity. */
    public static PendingIntent openApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
