package unnamed;

/** Stand-in for the Compose runtime's MutableFloatState: a float whose change recomposes its readers. */
public final class MutableFloatState {
    /**
     * No getter is offered, unlike Compose's MutableFloatState with its floatValue, so the float
     * can be set but not read back.
     */
    private final MutableState state;

    public MutableFloatState(float value) {
        this.state = StateFactory.mutableStateOf(value);
    }

    public void setValue(float value) {
        state.setValue(value);
    }
}
