package unnamed;

/** Stand-in for Compose UI's BiasAlignment.Horizontal: -1 start/top, 0 centre, 1 end/bottom. */
public final class HorizontalBias implements Alignment, HorizontalAlignment {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
