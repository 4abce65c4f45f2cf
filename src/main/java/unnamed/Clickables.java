/*
 * Forwards every argument unchanged to ClickModifiers.pressScaleClickable, so the defaults mask,
 * null receiver and enabled handling are exactly those of that method.
 */
package unnamed;

/** The press-scale clickable modifier under this name (see ClickModifiers). */
public final class Clickables {
    private Clickables() {
    }

    public static Modifier pressScale(Modifier modifier, boolean enabled, float scale, Object interaction, Object selected, String label, Object onClick, Composer composer, int changed, int defaults) {
        return ClickModifiers.pressScaleClickable(modifier, enabled, scale, interaction, selected, label, onClick, composer, changed, defaults);
    }
}
