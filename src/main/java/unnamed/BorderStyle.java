/*
 * Immutable border settings that act as a modifier factory. Each create call pairs a new
 * BorderPainter holding this style with a BorderNode that carries the same fill, width, brush and
 * anti-alias values. Equality and hashing cover all five fields, so two styles built from equal
 * values compare equal.
 */
package unnamed;

public final class BorderStyle implements ModifierFactory {

    public final boolean fillInterior;

    public final float width;

    public final long color;

    public final BrushSource brush;

    public final boolean antiAlias;

    /**
     * A null brush is replaced. It is first derived from width through BrushFactory.fromValue,
     * unless Dp.isEqual treats width as NaN. If that derivation gives nothing,
     * Coroutines.DefaultBrush is used.
     */
    public BorderStyle(boolean fillInterior, float width, long color, BrushSource brush, boolean antiAlias) {
        if (brush == null) {
            Dp dp = Dp.box(width);
            if (Dp.isEqual(width, Float.NaN)) {
                dp = null;
            }
            if (dp != null) {
                brush = BrushFactory.fromValue(dp.value);
            } else {
                brush = null;
            }
            if (brush == null) {
                brush = Coroutines.DefaultBrush;
            }
        }
        this.fillInterior = fillInterior;
        this.width = width;
        this.color = color;
        this.brush = brush;
        this.antiAlias = antiAlias;
    }

    @Override
    public final LifecycleListener create(Interaction self) {
        // Each node gets its own BorderPainter instance, built from this style.
        BorderPainter painter = new BorderPainter(3, this);
        return new BorderNode(self, fillInterior, width, painter, brush, antiAlias);
    }

    /**
     * Width and color are compared through Dp.isEqual and ColorWrapper.equal rather
     * than ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderStyle)) {
            return false;
        }
        BorderStyle that = (BorderStyle) other;
        if (this.fillInterior != that.fillInterior) {
            return false;
        }
        if (!Dp.isEqual(this.width, that.width)) {
            return false;
        }
        int stable = ColorValue.stable;
        if (!ColorWrapper.equal(this.color, that.color)) {
            return false;
        }
        if (!this.brush.equals(that.brush)) {
            return false;
        }
        if (this.antiAlias != that.antiAlias) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from fillInterior, each field is folded in with multiplier 31, together with
        // constant true values. Styles that differ in width, color, brush or antiAlias therefore
        // feed different inputs into the hash.
        int result = Boolean.hashCode(this.fillInterior) * 31;
        int widthHash = Strings.combineHash(this.width, result, 961);
        int stable = ColorValue.stable;
        int colorHash = HashHelper.hashLong(widthHash, 31, this.color);
        int combined = HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean((this.brush.hashCode() + colorHash) * 31, 31, true), 31, this.antiAlias), 31, true);
        return Boolean.hashCode(true) + combined;
    }
}
