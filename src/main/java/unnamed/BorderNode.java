/*
 * Holds the values a border was built with: interaction source, fill flag, width, colour producer,
 * brush source and anti-alias flag, all final and public.
 */
package unnamed;

/** The node a BorderStyle makes for an interaction source: what it shows, recorded. */
public final class BorderNode implements LifecycleListener {
    public final Interaction source;
    public final boolean fillInterior;
    public final float width;
    public final BorderPainter color;
    public final BrushSource brush;
    public final boolean antiAlias;

    public BorderNode(Interaction source, boolean fillInterior, float width, BorderPainter color, BrushSource brush, boolean antiAlias) {
        this.source = source;
        this.fillInterior = fillInterior;
        this.width = width;
        this.color = color;
        this.brush = brush;
        this.antiAlias = antiAlias;
    }
}
