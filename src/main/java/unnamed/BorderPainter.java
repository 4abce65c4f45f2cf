/*
 * Produces a border's colour on demand. Each invoke reads style.color again and wraps it in a new
 * ColorWrapper.
 */
package unnamed;

/** A BorderStyle's colour producer (kind 3): the style's colour, read when the node draws. */
public final class BorderPainter implements ContentSlot {
    public final int kind;
    public final BorderStyle style;

    public BorderPainter(int kind, BorderStyle style) {
        this.kind = kind;
        this.style = style;
    }

    @Override
    public Object invoke() {
        return new ColorWrapper(style.color);
    }
}
