package unnamed;

/** Stand-in lambda group of Compose defaults, chosen by variant. */
public final class ConstantValue {
    public final int variant;

    public ConstantValue(int variant) {
        this.variant = variant;
    }
}
