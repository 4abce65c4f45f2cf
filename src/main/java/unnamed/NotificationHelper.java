/*
 * Looks up the notification manager once, at construction, and keeps it for callers to post or
 * cancel through.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system's notification manager, as LanWebService reaches it. */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }
}
