/*
 * Captures renderParcelCodeButton's arguments, so the composable can be run again later with the
 * same inputs.
 */
package unnamed;

import kotlin.Unit;

/** Runs renderParcelCodeButton again with the arguments of its last pass (the restart of its group). */
public final class ParcelCodeButtonScope implements ContentLambda2 {
    private final String code;
    private final Modifier modifier;
    private final float alpha;
    private final int changed;
    private final int defaults;

    public ParcelCodeButtonScope(String code, Modifier modifier, float alpha, int changed, int defaults) {
        this.code = code;
        this.modifier = modifier;
        this.alpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object unusedChanged) {
        // Only the composer comes from the caller. The changed flags saved at construction are
        // used with their lowest bit set, and the second argument is not read.
        RowComposables.renderParcelCodeButton(code, modifier, alpha, (Composer2) composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
