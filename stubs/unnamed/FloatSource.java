package unnamed;

/**
 * Stand-in for Compose UI's Placeable.PlacementScope as a class: the parent's width and layout
 * direction, the density, and the value of a ruler where children are placed.
 */
public abstract class FloatSource {
    public abstract float getDensity2();

    public abstract LayoutDirection getLayoutDirection2();

    public abstract int getMaxWidthPx();

    public abstract float getFontScale();

    /** The ruler's value here, NaN when nothing provides one. */
    public float resolveFloat(Ruler ruler) {
        return Float.NaN;
    }
}
