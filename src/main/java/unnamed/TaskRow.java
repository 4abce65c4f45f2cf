/*
 * Lets the task list mix top-level task rows with subtask rows.
 */
package unnamed;

/** A task row of the task list. */
public final class TaskRow implements TaskListRow {
    public final ItemState item;

    public TaskRow(ItemState item) {
        this.item = item;
    }
}
