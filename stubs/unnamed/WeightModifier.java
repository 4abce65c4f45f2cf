package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement under this name (see Weight). */
public final class WeightModifier extends Weight {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
