package unnamed;

/** Stand-in for Compose UI's BiasAlignment.Vertical: -1 start/top, 0 centre, 1 end/bottom. */
public final class VerticalBias implements VerticalAlign, VerticalAlignment {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
