package unnamed;

/**
 * Stand-in lambda group of Compose foundation's magnifier: variant 4 gives the magnifier's source
 * centre, read from the slot it wraps.
 */
public final class MagnifierPosition implements BlockTransform {
    public final int variant;
    public final ContentSlot source;

    public MagnifierPosition(int variant, ContentSlot source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public Object invoke(Object density) {
        return source.invoke();
    }
}
