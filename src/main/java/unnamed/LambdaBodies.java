package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class LambdaBodies {
    public final int id;

    public LambdaBodies(int id) {
        this.id = id;
    }
}
