/*
 * Runs when a reminder alarm fires and hands the notifier the current task list with the alarm's
 * time. That time comes from the "at" extra, or is the moment of receipt when the extra is absent.
 */
package app.synotec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ContextHolder;

/** The alarm of a task reminder: the reminders due at its time are posted and the next alarm is set. */
public final class ReminderReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        GokeApp app = ContextHolder.getApp(context);
        app.notifier.remind(app.getRepo().snapshot.getValue().tasks, intent.getLongExtra("at", System.currentTimeMillis()));
    }
}
