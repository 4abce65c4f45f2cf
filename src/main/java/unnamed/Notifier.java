package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.synotec.R;

/** Makes the app's notification channel and posts its reminders on them. */
public final class Notifier {
    public static final String CHANNEL_REMINDERS = "reminders";
    private final Context context;
    private final NotificationManager manager;

    public Notifier(Context context) {
        this.context = context;
        this.manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_REMINDERS,
                context.getString(R.string.notify_channel_reminders), NotificationManager.IMPORTANCE_HIGH));
    }

    /** Reminds of task: its title, and a tap opens it (goke://task/ID). */
    public void remind(ItemState task, String text) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("goke://task/" + task.id)).setPackage(context.getPackageName());
        PendingIntent tap = PendingIntent.getActivity(context, task.id.hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(context, CHANNEL_REMINDERS)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(task.title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
        manager.notify(task.id.hashCode(), notification);
    }
}
