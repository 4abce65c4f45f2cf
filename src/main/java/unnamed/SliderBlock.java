/*
 * A one-argument callback that writes the slider's new value, converted to a float, into its
 * state's current value.
 */
package unnamed;

/** A slider's onValueChange: moves its state (hue 0, saturation 1, lightness 2) to the new value. */
public final class SliderBlock implements BlockTransform {
    public final SliderState state;
    public final int kind;

    public SliderBlock(SliderState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any Number is accepted, because it is narrowed to a float before it is stored.
        state.current.setFloatValue(((Number) value).floatValue());
        return kotlin.Unit.INSTANCE;
    }
}
