package unnamed;

/**
 * Stand-in for Material's Slider: value, onValueChange, modifier, enabled, onValueChangeFinished,
 * then colours, interaction source, steps and range (left to defaults), composer and flags.
 */
public final class Sliders {
    private Sliders() {
    }

    public static void slider(float value, Object onValueChange, Modifier modifier, boolean enabled, Object onValueChangeFinished, Object colors, Object interactionSource, Object steps, Object range, Composer composer, int changed) {
        // Steps, range and colours are dropped; Material's Slider applies them.
        Material.slider(composer, value, onValueChange, modifier, enabled, onValueChangeFinished);
    }

    /** The form that takes a SliderState: the slider shows the state's value; the flag after the modifier is not read. */
    public static void slider(SliderState state, Object onValueChange, Modifier modifier, boolean flag, Object onValueChangeFinished, Object colors, Object interactionSource, Object steps, Object range, Composer composer, int changed) {
        Material.slider(composer, state.current.getFloatValue(), onValueChange, modifier, true, onValueChangeFinished);
    }
}
