/*
 * Builds change sets that touch several records at once.
 */
package unnamed;

import java.util.ArrayList;

/** Changes made of several records. */
public final class Operations {
    private Operations() {
    }

    /** Deleting a list deletes its tasks. */
    public static RecordChanges deleteOperation(Workspace workspace, TaskList list, String description, long now) {
        // Stamps every task whose listId equals the list's id, passing now for both stamp
        // arguments. Tasks with no listId never match. The source is always MANUAL.
        ArrayList<SyncItem> items = new ArrayList<>();
        for (ItemState task : workspace.tasks) {
            if (list.id.equals(task.listId)) {
                items.add(task.stamped(now, now));
            }
        }
        return new RecordChanges(description, SyncSource.MANUAL.value, items);
    }
}
