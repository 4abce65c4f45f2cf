package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class LambdaBodyTable {
    public final int id;

    public LambdaBodyTable(int id) {
        this.id = id;
    }
}
