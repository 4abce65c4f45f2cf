package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement under this name (see Weight). */
public final class RowWeight extends Weight {
    public RowWeight(float weight, boolean fill) {
        super(weight, fill);
    }
}
