/*
 * Wraps a DismissAction so it can go where a no-argument content slot is expected; invoking it
 * runs the dismiss and returns its result.
 */
package unnamed;

/** Closes what a state shows: a flag goes back to false, a target back to null (see DismissAction). */
public final class DateLambda implements ContentSlot {
    private final DismissAction dismiss;

    public DateLambda(MutableState state, int kind) {
        this.dismiss = new DismissAction(state, kind);
    }

    @Override
    public Object invoke() {
        return dismiss.invoke();
    }
}
