/*
 * A row type of the task list that only wraps the subtask's item state.
 */
package unnamed;

/** A subtask row of the task list (a task with a parent). */
public final class SubtaskRow implements TaskListRow {
    public final ItemState item;

    public SubtaskRow(ItemState item) {
        this.item = item;
    }
}
