package unnamed;

/** Stand-in for WorkManager's WorkSpec: a unit of work, its generation and state. */
public final class WorkSpecRecord {
    public final String id;
    public final int generation;
    public WorkStates state = WorkStates.ENQUEUED;

    public WorkSpecRecord(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}
