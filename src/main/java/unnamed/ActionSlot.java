/*
 * Adapts an Action to ContentSlot: invoking the slot invokes the action and returns its result.
 */
package unnamed;

/** An action where a click slot is asked for. */
public final class ActionSlot implements ContentSlot {
    private final Action action;

    public ActionSlot(Action action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
