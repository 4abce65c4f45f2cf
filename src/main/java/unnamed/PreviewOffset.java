/*
 * Computes the pixel offset of the preview pill from the animated box bounds and the pill's
 * measured size. It centres the pill horizontally, clamps it between the label column and the
 * grid's right edge with margin on both sides, and places it above the box or flips it below.
 * Because the Animatables are read each time offset runs, the pill follows the box while it
 * animates.
 */
package unnamed;

/**
 * Where the selection's preview pill goes (Modifier.offset { }): centred over the highlight box,
 * kept margin px inside the grid right of the label column, above the box or, without room, below.
 */
public final class PreviewOffset implements BlockTransform {
    public final Animatable x;
    public final Animatable y;
    public final Animatable width;
    public final Animatable height;
    public final int labelWidth;
    public final int gridWidth;
    public final GridSelection selection;
    public final int margin;
    public final MutableIntState popupWidth;
    public final MutableIntState popupHeight;

    public PreviewOffset(Animatable x, Animatable y, Animatable width, Animatable height, int labelWidth, int gridWidth, GridSelection selection,
            int margin, MutableIntState popupWidth, MutableIntState popupHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.labelWidth = labelWidth;
        this.gridWidth = gridWidth;
        this.selection = selection;
        this.margin = margin;
        this.popupWidth = popupWidth;
        this.popupHeight = popupHeight;
    }

    @Override
    public Object invoke(Object density) {
        int w = popupWidth.getIntValue();
        int h = popupHeight.getIntValue();
        // Example: x 100, box width 40 and pill width 60 give round(100 - 10) = 90.
        int left = Math.round(x.floatValue() + (width.floatValue() - w) / 2f);
        // Example: label 48, margin 8 and grid 400 bound left to 56..332, so 90 stays. When the
        // grid is too narrow, the upper bound falls below the lower one, and max lets the
        // label-side bound win.
        left = Math.max(labelWidth + margin, Math.min(left, gridWidth - w - margin));
        // Example: y 30, pill height 24 and margin 8 give -2, which is off the top. A box height
        // of 20 then gives round(50) + 8 = 58, below the box.
        int top = Math.round(y.floatValue()) - h - margin;
        if (top < 0) {
            top = Math.round(y.floatValue() + height.floatValue()) + margin;
        }
        return new PackedOffset(IntOffsets.pack(left, top));
    }
}
