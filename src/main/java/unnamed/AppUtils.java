/*
 * Static helpers for the LAN web service's notification, plus a join of two coroutine contexts
 * that Java can call. createChannel and buildNotification share the channel id "lanweb", so the
 * channel must exist before the notification is posted.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.synotec.R;
import kotlin.coroutines.CoroutineContext;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Java cannot use Kotlin's plus operator; elements of other replace the elements of context
     * that have the same key.
     */
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    /** Makes the notification channel of the LAN web service. */
    public static void createChannel(Context context) {
        // Low importance means the ongoing notification makes no sound. Calling this again with
        // the same id does not create a second channel.
        context.getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("lanweb", context.getString(R.string.lanweb_channel), NotificationManager.IMPORTANCE_LOW));
    }

    /** The LAN web service's ongoing notification: a tap opens the app, its action stops the service. */
    public static Notification buildNotification(Context context, String title, int iconRes, PendingIntent open) {
        // The intent names the service class, so the stop action reaches only that service, which
        // gets it as a start command carrying the stop action.
        Intent stop = new Intent("app.synotec.lanweb.ACTION_STOP").setClassName(context, "app.synotec.lanweb.LanWebService");
        // Ongoing keeps the notification from being swiped away. The stop PendingIntent uses
        // request code 0 and is immutable.
        return new Notification.Builder(context, "lanweb")
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentIntent(open)
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, context.getString(R.string.lanweb_stop),
                        PendingIntent.getService(context, 0, stop, PendingIntent.FLAG_IMMUTABLE)).build())
                .build();
    }
}
