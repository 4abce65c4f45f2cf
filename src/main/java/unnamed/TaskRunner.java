/*
 * Keeps the application context, not the context it is given, so holding a runner does not keep an
 * activity alive.
 */
package unnamed;

import android.content.Context;

/** The runner CalendarSync and the work timers are handed: the app context their work runs in. */
public final class TaskRunner {
    public final Context context;

    public TaskRunner(Context context) {
        this.context = context.getApplicationContext();
    }
}
