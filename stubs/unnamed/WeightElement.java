package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement under this name (see Weight). */
public final class WeightElement extends Weight {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
