package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

/** Stand-in for SystemForegroundDispatcher's intents. */
public final class ForegroundIntents {
    private ForegroundIntents() {
    }

    public static Intent startForegroundIntent(Context context, GenerationalId id, ForegroundDetails info) {
        return new Intent(context, SystemForegroundService.class).setAction("ACTION_START_FOREGROUND")
                .putExtra("KEY_WORKSPEC_ID", id.workSpecId)
                .putExtra("KEY_GENERATION", id.generation)
                .putExtra("KEY_NOTIFICATION_ID", info.notificationId)
                .putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.serviceType)
                .putExtra("KEY_NOTIFICATION", info.notification);
    }
}
