package unnamed;

/**
 * Stand-in for Material's SliderState: the slider's current value, a state whose change
 * recomposes, and its value range.
 */
public final class SliderState {
    public final FloatState current;
    public final FloatRange range;

    public SliderState(float value, FloatRange range) {
        this.current = new FloatState(value);
        this.range = range;
    }

    /** Compose's MutableFloatState. */
    public static final class FloatState {
        private final SnapshotMutableState state;

        FloatState(float value) {
            state = new SnapshotMutableState(value);
        }

        public float getFloatValue() {
            return (Float) state.getValue();
        }

        public void setFloatValue(float value) {
            // Not clamped to range here; Material's SliderState clamps and snaps.
            state.setValue(value);
        }
    }
}
