/*
 * Both methods build the same clickable. A null receiver becomes EmptyModifier, and a
 * ClickableElement carrying the resolved enabled flag, the label and onClick is chained after it
 * with then. The other parameters do not reach the element.
 */
package unnamed;

/**
 * The app's clickable modifiers (a clickable that scales while pressed): receiver, enabled, pressed
 * scale, interaction source, selected, label, onClick, composer and flags. A set bit 0 of the
 * defaults mask leaves enabled at true.
 */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static Modifier pressScaleClickable(Modifier modifier, boolean enabled, float scale, Object interaction, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        // Only bit 0 counts: defaults 3 with enabled false gives true, while defaults 2 with
        // enabled false gives false.
        boolean on = (defaults & 1) != 0 || enabled;
        return (modifier == null ? EmptyModifier.INSTANCE : modifier).then(new ClickableElement(on, label, onClick));
    }

    public static Modifier scaleClickable(Modifier modifier, boolean enabled, float scale, Object interaction, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        return pressScaleClickable(modifier, enabled, scale, interaction, selected, label, onClick, composer, changed, defaults);
    }
}
