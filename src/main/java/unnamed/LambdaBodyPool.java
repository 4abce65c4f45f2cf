package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class LambdaBodyPool {
    public final int id;

    public LambdaBodyPool(int id) {
        this.id = id;
    }
}
