/*
 * Both methods make the same startForeground call with the given notification and type flags.
 * Because the id is fixed, every call posts under one notification id.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

/** Puts a service in the foreground with its notification (id 9003) and foreground service types. */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForegroundApi34(Service service, Notification notification, int types) {
        service.startForeground(9003, notification, types);
    }

    public static void startForegroundApi29(Service service, Notification notification, int types) {
        service.startForeground(9003, notification, types);
    }
}
