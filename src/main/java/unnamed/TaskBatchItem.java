/*
 * Lets a batch carry a TaskModel and give it to the repository as a record.
 */
package unnamed;

/** A task written by a change batch. */
public final class TaskBatchItem implements BatchItem {
    public static final TaskBatchItem Companion = null;
    public final TaskModel task;

    public TaskBatchItem(TaskModel task) {
        this.task = task;
    }

    @Override
    public SyncItem record() {
        // Throws ClassCastException unless the task is also a SyncItem.
        return (SyncItem) task;
    }
}
