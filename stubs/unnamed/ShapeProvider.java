package unnamed;

/** Stand-in lambda group of Compose defaults, chosen by variant. */
public final class ShapeProvider {
    public final int variant;

    public ShapeProvider(int variant) {
        this.variant = variant;
    }
}
