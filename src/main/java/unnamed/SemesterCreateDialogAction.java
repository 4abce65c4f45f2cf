/*
 * Calls the back action each time it is invoked, ignoring both arguments and always returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;

/** With no semester to edit, the period editor leaves at once (its effect calls the back action). */
public final class SemesterCreateDialogAction implements ContentLambda2 {
    private final Action back;

    public SemesterCreateDialogAction(Action back, Object continuation, int kind) {
        this.back = back;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        back.invoke();
        return Unit.INSTANCE;
    }
}
