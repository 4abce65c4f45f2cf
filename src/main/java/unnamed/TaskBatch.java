/*
 * Pairs the text shown for a change with the tasks it adds; TaskBuilder.build makes one and the
 * add sheet hands it to ChangeSink.submit.
 */
package unnamed;

import java.util.List;

/** New tasks to add as one change: its history text and the tasks. */
public final class TaskBatch {
    public final String description;
    public final List items;

    public TaskBatch(String description, List items) {
        this.description = description;
        this.items = items;
    }

    /** A copy with other items (the other arguments are kept). */
    public static TaskBatch copy(TaskBatch batch, String description, Object unused, List items, int mask) {
        return new TaskBatch(batch.description, items);
    }
}
