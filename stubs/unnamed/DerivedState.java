package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the Compose runtime's derived state (derivedStateOf): computed on every read, so
 * the states its calculation reads are recorded by the reading composition.
 */
public final class DerivedState implements State {
    private final Function0 calculation;

    public DerivedState(Function0 calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return calculation.invoke();
    }
}
