/*
 * Keeps one pending alarm for the earliest future task reminder, and posts reminder notifications
 * when it fires. The constructor creates the channel and then reacts to every repository snapshot
 * on the app scope. Each task change therefore recomputes the alarm from the current time. Every
 * alarm uses one PendingIntent slot (the same receiver and request code 0), so setting an alarm
 * replaces the previous one and cancelling clears it.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.synotec.GokeApp;
import app.synotec.MainActivity;
import app.synotec.R;
import app.synotec.ReminderReceiver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Makes the app's reminder notification channel, and keeps one exact alarm set for the next task
 * reminder due, set again whenever the tasks change. The alarm's receiver posts the reminder.
 */
public final class Notifier {
    public static final String CHANNEL_REMINDERS = "reminder";
    public final Context context;

    public Notifier(Context context) {
        this.context = context;
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(CHANNEL_REMINDERS,
                context.getString(R.string.notify_channel_reminders), NotificationManager.IMPORTANCE_HIGH));
        // The context must be the GokeApp instance itself; any other Context fails this cast.
        GokeApp app = (GokeApp) context;
        FlowKt.launchIn(FlowKt.onEach(app.getRepo().snapshot.flow, (snapshot, continuation) -> {
            scheduleNext(((AppSnapshot) snapshot).tasks, System.currentTimeMillis());
            return Unit.INSTANCE;
        }), app.scope);
    }

    /** When the task's reminder is due: the reminder time on the due day, else the due time less the offset; null without one. */
    static Long reminderAt(ItemState task) {
        ReminderConfig reminder = task.reminder;
        if (reminder == null || task.due == null || task.done || task.dropped) {
            return null;
        }
        LocalDateTime at;
        // The time is checked first, so it wins when both are set. Example: due at 14:00 with
        // offset 30 gives 13:30, while time 08:00 gives 08:00 on the due day whatever the due
        // time.
        if (reminder.time != null) {
            at = task.due.toLocalDate().atTime(reminder.time.hour, reminder.time.minute);
        } else if (reminder.offset != null) {
            at = task.due.minusMinutes(reminder.offset);
        } else {
            return null;
        }
        // Converted in the device's current zone, so a zone change moves the instant.
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Sets the alarm for the first reminder due after the given time among the tasks, or cancels it when none is. */
    public void scheduleNext(List<ItemState> tasks, long after) {
        ItemState next = null;
        long nextAt = 0L;
        for (ItemState task : tasks) {
            Long at = reminderAt(task);
            // The reminder must be strictly after the given time, so one exactly at after is
            // skipped; this keeps remind from setting the alarm again for what it just posted. The
            // strict < keeps the first task in list order on a tie. nextAt is only read once next
            // is set.
            if (at != null && at > after && (next == null || at < nextAt)) {
                next = task;
                nextAt = at;
            }
        }
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        Intent intent = new Intent(context, ReminderReceiver.class);
        if (next == null) {
            // FLAG_NO_CREATE returns the existing PendingIntent, or null without making one, so
            // nothing is cancelled when no alarm was ever set.
            PendingIntent set = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (set != null) {
                alarms.cancel(set);
            }
            return;
        }
        // The fired time travels in the intent, and FLAG_UPDATE_CURRENT below replaces this extra
        // on the shared PendingIntent.
        intent.putExtra("at", nextAt);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Without the exact-alarm permission the system takes an inexact alarm only.
        if (alarms.canScheduleExactAlarms()) {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAt, pending);
        } else {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAt, pending);
        }
    }

    /** The alarm of the given time went off: posts the reminders due then and sets the alarm for the next one. */
    public void remind(List<ItemState> tasks, long at) {
        for (ItemState task : tasks) {
            Long due = reminderAt(task);
            // The reminder time must equal the fired time exactly, so several tasks due in the
            // same millisecond are all posted.
            if (due != null && due == at) {
                post(task);
            }
        }
        scheduleNext(tasks, at);
    }

    /** Posts the task's title on the reminder channel; a tap opens the task. */
    private void post(ItemState task) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("goke://task/" + task.id), context, MainActivity.class);
        Notification notification = new Notification.Builder(context, CHANNEL_REMINDERS)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(task.title)
                .setContentIntent(PendingIntent.getActivity(context, task.id.hashCode(), open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        // The id's hash code serves as both request code and notification id, so a repeat reminder
        // for the same task replaces its earlier notification.
        context.getSystemService(NotificationManager.class).notify(task.id.hashCode(), notification);
    }
}
