package unnamed;

/** Stand-in for Compose text's FontWeight values the app's code reads. */
public final class FontWeights {
    public static final FontWeights medium = new FontWeights(500);
    public static final FontWeights semiBold = new FontWeights(600);

    public final int weight;

    public FontWeights(int weight) {
        this.weight = weight;
    }
}
