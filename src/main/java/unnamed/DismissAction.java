/*
 * Resets a state chosen at construction so that whatever it shows closes.
 */
package unnamed;

import kotlin.Unit;

/** Closes what a state shows: a flag goes back to false, a target back to null. */
public final class DismissAction implements ContentSlot {
    private final MutableState state;

    public DismissAction(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Decided by the current value: a Boolean becomes false, and anything else, null included,
        // becomes null.
        state.setValue(state.getValue() instanceof Boolean ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
