package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;

/** Stand-in for WorkManager's Processor: the work waiting and the work moved to the foreground. */
public final class WorkProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final HashMap<String, WorkRunner> enqueuedWorkMap = new HashMap<>();
    public final HashMap<String, WorkRunner> foregroundWorkMap = new HashMap<>();
    public final Context context;
    public PowerManager.WakeLock wakeLock;

    public WorkProcessor(Context context) {
        this.context = context;
    }
}
