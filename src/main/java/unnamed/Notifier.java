package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.synotec.R;

/** Makes the app's reminder notification channel. */
public final class Notifier {
    public static final String CHANNEL_REMINDERS = "reminders";

    public Notifier(Context context) {
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_REMINDERS,
                context.getString(R.string.notify_channel_reminders), NotificationManager.IMPORTANCE_HIGH));
    }
}
