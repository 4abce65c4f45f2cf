/*
 * Holds every argument for one Surfaces.layoutItem call and replays that call whenever invoked as
 * a two-argument callback. invoke takes the composer from the first argument and ignores the
 * second. It forwards the stored values in constructor order, followed by the composer, the
 * adjusted change flags and the defaults value.
 */
package unnamed;

import kotlin.Unit;

public final class ParameterizedLambda implements ContentLambda2 {
    public final ContentSlot modifier;
    public final Modifier layoutModifier;
    public final ShapeSpec shape;
    public final float weight;
    public final boolean selected;
    public final TextStyle style;
    public final long enabled;
    public final long interactionSource;
    public final long colors;
    public final ContentLambda2 leadingContent;
    public final ContentLambda2 from;
    public final ItemOptions to;
    public final ContentLambda2 interaction;
    public final int nodeSource;
    public final int defaults;

    public ParameterizedLambda(ContentSlot contentSlot, Modifier layoutModifier, ShapeSpec shape, float weight, boolean selected, TextStyle style, long enabled, long interactionSource, long colors, ContentLambda2 leadingContent, ContentLambda2 from, ItemOptions to, ContentLambda2 interaction, int nodeSource, int defaults) {
        // The field named modifier keeps the content slot, which layoutItem receives first;
        // enabled, interactionSource and colors are three longs passed in that order.
        this.modifier = contentSlot;
        this.layoutModifier = layoutModifier;
        this.shape = shape;
        this.weight = weight;
        this.selected = selected;
        this.style = style;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.leadingContent = leadingContent;
        this.from = from;
        this.to = to;
        this.interaction = interaction;
        this.nodeSource = nodeSource;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        // nodeSource is the stored change mask: bit 0 is forced on before
        // ChangedFlags.updateChangedFlags, so a stored 6 goes in as 7. defaults goes through
        // untouched as the last argument.
        int flags = ChangedFlags.updateChangedFlags(this.nodeSource | 1);
        Surfaces.layoutItem(this.modifier, this.layoutModifier, this.shape, this.weight, this.selected, this.style, this.enabled, this.interactionSource, this.colors, this.leadingContent, this.from, this.to, this.interaction, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
