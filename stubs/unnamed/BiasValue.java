package unnamed;

/** Stand-in for Compose UI's BiasAlignment (one bias): -1 start/top, 0 centre, 1 end/bottom. */
public final class BiasValue implements Alignment {
    public final float bias;

    public BiasValue(float bias) {
        this.bias = bias;
    }
}
