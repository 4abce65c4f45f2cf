package unnamed;

/**
 * Stand-in for Compose foundation's MagnifierElement: the source centre, the size callback and
 * the platform style, recorded in the modifier chain.
 */
public final class MagnifierModifier implements Modifier {
    public final MagnifierPosition sourceCenter;
    public final BlockTransform onSizeChanged;
    public final MagnifierStyle style;

    public MagnifierModifier(MagnifierPosition sourceCenter, BlockTransform onSizeChanged, MagnifierStyle style) {
        this.sourceCenter = sourceCenter;
        this.onSizeChanged = onSizeChanged;
        this.style = style;
    }

    @Override
    public String toString() {
        return "magnifier";
    }
}
