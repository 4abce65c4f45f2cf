/*
 * Turns a tapped entry into navigation: a course route for kind 0, a task route for any other
 * kind.
 */
package unnamed;

/** A click on a day's entry: 0 opens a course meeting's course, 1 a task's page. */
public final class ChangeHandler implements BlockTransform {
    public final Navigator navigator;
    public final int kind;

    public ChangeHandler(Navigator navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // The item is cast according to kind, so kind 0 must receive a CourseSession and any other
        // kind an ItemState.
        navigator.navigate(kind == 0 ? new CourseRoute(((CourseSession) item).course.id) : new TaskRoute(((ItemState) item).id));
        return kotlin.Unit.INSTANCE;
    }
}
