package unnamed;

/** Stand-in for WorkManager's WorkInfo.State. */
public enum WorkStates {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    /**
     * Static here, unlike WorkInfo.State's instance isFinished.
     */
    public static boolean isFinished(WorkStates state) {
        return state == SUCCEEDED || state == FAILED || state == CANCELLED;
    }
}
