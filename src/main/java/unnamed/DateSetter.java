/*
 * Writes any value it receives into its state, unchecked, and returns Unit for the Kotlin callback
 * it stands in for.
 */
package unnamed;

import kotlin.Unit;

/** Puts the picked value (a date) into its state. */
public final class DateSetter implements BlockTransform {
    private final MutableState state;

    public DateSetter(MutableState state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
