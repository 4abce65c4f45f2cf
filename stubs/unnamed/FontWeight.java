package unnamed;

/** Stand-in for Compose text's FontWeight companion under this name. */
public final class FontWeight {
    public static final FontWeights titleWeight = FontWeights.semiBold;

    private FontWeight() {
    }
}
