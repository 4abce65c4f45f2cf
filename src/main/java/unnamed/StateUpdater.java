/*
 * A one-argument callback that writes its argument, unchanged, into the mutable state.
 */
package unnamed;

/** Puts what it is handed into the state (a day entry's event, whose sheet the state opens). */
public final class StateUpdater implements BlockTransform {
    public final MutableState state;

    public StateUpdater(int unused, MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
