/*
 * Turns the check box callback, which gets only the new checked value, into done(item, checked)
 * for the row's task; kind is not kept.
 */
package unnamed;

/** The check box of a task row: hands the task and its new done state to the callback. */
public final class TaskCheckAction implements BlockTransform {
    private final ContentLambda2 done;
    private final ItemState item;

    public TaskCheckAction(ContentLambda2 done, ItemState item, int kind) {
        this.done = done;
        this.item = item;
    }

    @Override
    public Object invoke(Object checked) {
        return done.invoke(item, checked);
    }
}
