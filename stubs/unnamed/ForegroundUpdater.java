package unnamed;

/** Stand-in for WorkManager's WorkForegroundUpdater: the specs and the processor it moves work in. */
public final class ForegroundUpdater {
    public final WorkSpecs workSpecDao;
    public final WorkProcessor processor;

    public ForegroundUpdater(WorkSpecs workSpecDao, WorkProcessor processor) {
        this.workSpecDao = workSpecDao;
        this.processor = processor;
    }
}
