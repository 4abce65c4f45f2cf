/*
 * A click handler given a task: it pushes a TaskRoute for the task's id onto the navigator's
 * stack, over whatever is shown.
 */
package unnamed;

/** A task card's open action: opens the task's page. */
public final class OpenTaskAction implements BlockTransform {
    public final Navigator navigator;

    public OpenTaskAction(Navigator navigator, int variant) {
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object item) {
        navigator.navigate(new TaskRoute(((ItemState) item).id));
        return kotlin.Unit.INSTANCE;
    }
}
