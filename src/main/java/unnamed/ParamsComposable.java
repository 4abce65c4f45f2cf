/*
 * Holds the arguments for one Composables.render call and replays it as a two-argument content
 * lambda. invoke casts its first argument to Composer and ignores the second. The overflow field,
 * with bit 1 set, goes through updateChangedFlags, and softWrap is passed last, unchanged.
 */
package unnamed;

import kotlin.Unit;

public final class ParamsComposable implements ContentLambda2 {
    public final String text;
    public final Boolean enabled;
    public final Modifier modifier;
    public final int style;
    public final Action textStyle;
    public final int overflow;
    public final int softWrap;

    public ParamsComposable(String model, Boolean contentDescription, Modifier modifier2, int alignment, Action contentScale, int alpha, int colorFor) {
        this.text = model;
        this.enabled = contentDescription;
        this.modifier = modifier2;
        this.style = alignment;
        this.textStyle = contentScale;
        this.overflow = alpha;
        this.softWrap = colorFor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composables.render(this.text, this.enabled, this.modifier, this.style, this.textStyle, composer, ChangedFlags.updateChangedFlags(this.overflow | 1), this.softWrap);
        return Unit.INSTANCE;
    }
}
