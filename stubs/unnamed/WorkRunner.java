package unnamed;

/** Stand-in for WorkManager's WorkerWrapper: the spec it runs. */
public final class WorkRunner {
    public final WorkSpecRecord workSpec;

    public WorkRunner(WorkSpecRecord workSpec) {
        this.workSpec = workSpec;
    }
}
