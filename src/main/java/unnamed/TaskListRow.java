package unnamed;

/** A row of the task list. */
public interface TaskListRow {
}
