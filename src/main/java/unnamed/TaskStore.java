package unnamed;

/** Where the add sheets and the clash list hand new or changed tasks (the task screens give it its members). */
public final class TaskStore {
}
