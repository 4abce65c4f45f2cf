package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class LambdaBodySet {
    public final int id;

    public LambdaBodySet(int id) {
        this.id = id;
    }
}
