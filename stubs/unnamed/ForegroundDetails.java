package unnamed;

import android.app.Notification;

/** Stand-in for WorkManager's ForegroundInfo: the notification a foreground worker shows. */
public final class ForegroundDetails {
    public final int notificationId;
    public final int serviceType;
    public final Notification notification;

    public ForegroundDetails(int notificationId, Notification notification, int serviceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.serviceType = serviceType;
    }
}
