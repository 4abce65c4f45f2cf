/*
 * Pairs the task lists with the tasks; the constructor keeps the given lists themselves, without
 * copying.
 */
package unnamed;

import java.util.List;

/** The task lists and the tasks they hold. */
public final class Workspace {
    public final List<TaskList> lists;
    public final List<ItemState> tasks;

    public Workspace(List<TaskList> lists, List<ItemState> tasks) {
        this.lists = lists;
        this.tasks = tasks;
    }
}
