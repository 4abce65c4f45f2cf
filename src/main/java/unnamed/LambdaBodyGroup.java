package unnamed;

/** A composable-singleton lambda of the merged class, known by its index (its body was not part of the decompiled code). */
public final class LambdaBodyGroup {
    public final int id;

    public LambdaBodyGroup(int id) {
        this.id = id;
    }
}
