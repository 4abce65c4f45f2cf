/*
 * Carries only the int id it was constructed with.
 */
package unnamed;

/** A composable-singleton lambda known only by its index: it has no body of its own. */
public final class IndexedLambda {
    public final int id;

    public IndexedLambda(int id, byte unused) {
        this.id = id;
    }
}
