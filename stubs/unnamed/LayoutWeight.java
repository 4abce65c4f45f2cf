package unnamed;

/** Stand-in for Compose foundation's weight modifier under this name (see Weight). */
public final class LayoutWeight extends Weight {
    public LayoutWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}
