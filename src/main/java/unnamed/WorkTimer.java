/*
 * Tracks timers and their listeners per work id, with one shared lock guarding both maps.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkTimer");
    public final HashMap listeners = new HashMap();
    public final HashMap timers = new HashMap();
    public final TaskRunner taskRunner;
    public final Object lock = new Object();

    public WorkTimer(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    /**
     * Removes the timer for the given id under the lock. The listener entry is removed, and a
     * debug line logged, only when a timer was present, so an unknown id changes nothing.
     */
    public final void stopTimer(GenerationalId workSpec) {
        synchronized (lock) {
            if ((WorkTimerTask) this.timers.remove(workSpec) != null) {
                WorkLogger.get().debug(TAG, "Stopping timer for " + workSpec);
                listeners.remove(workSpec);
            }
        }
    }
}
