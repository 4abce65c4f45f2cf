package unnamed;

/** Stand-in for WorkManager's WorkTimer.WorkTimerRunnable: the timer WorkTimer keeps for a work id. */
public final class WorkTimerTask {
}
