package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class IndexedLambda {
    public final int id;

    public IndexedLambda(int id, byte unused) {
        this.id = id;
    }
}
