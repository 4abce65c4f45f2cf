/*
 * An id and a display name; new tasks name their list by its id.
 */
package unnamed;

/** A list tasks are sorted into. */
public final class TaskList {
    public final String id;
    public final String name;

    public TaskList(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
