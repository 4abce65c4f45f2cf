/*
 * Captures renderParcelCodeLabel's arguments, including the selected and pickup-code flags, so the
 * label can be run again with identical inputs.
 */
package unnamed;

import kotlin.Unit;

/** Runs renderParcelCodeLabel again with the arguments of its last pass (the restart of its group). */
public final class ParcelCodeLabelScope implements ContentLambda2 {
    private final String code;
    private final boolean selected;
    private final boolean showPickupCode;
    private final Modifier modifier;
    private final float alpha;
    private final int changed;
    private final int defaults;

    public ParcelCodeLabelScope(String code, boolean selected, boolean showPickupCode, Modifier modifier, float alpha, int changed, int defaults) {
        this.code = code;
        this.selected = selected;
        this.showPickupCode = showPickupCode;
        this.modifier = modifier;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Only the composer comes from the caller. The saved changed flags get their lowest bit
        // set, and the flags passed in are not read.
        RowComposables.renderParcelCodeLabel(code, selected, showPickupCode, modifier, alpha, (Composer2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
