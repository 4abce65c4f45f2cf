/*
 * When on, draws one rectangle from the origin across the whole draw area in the fixed colour,
 * reading its alpha from the slot at every draw.
 */
package unnamed;

/**
 * The draw block FreeOnlyToggleLambda remembers: while on, it fills the area with the content
 * colour at the alpha its slot gives (a Float, or fully opaque when the slot gives none).
 */
public final class ColorFunction implements BlockTransform {
    public final long color;
    public final ContentSlot alpha;
    public final boolean on;

    public ColorFunction(long color, ContentSlot alpha, boolean on) {
        this.color = color;
        this.alpha = alpha;
        this.on = on;
    }

    @Override
    public Object invoke(Object scope) {
        if (on) {
            DrawScope draw = (DrawScope) scope;
            Object value = alpha.invoke();
            // Any non-Float from the slot, null included, draws at full alpha 1.
            DrawScope.drawRect(draw, ColorWrapper.withAlpha(color, value instanceof Float ? (Float) value : 1f), 0L, draw.getSize(), 1f, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
