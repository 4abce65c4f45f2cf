/*
 * Holds one int id, set once at construction and exposed as a public field.
 */
package unnamed;

/** A composable-singleton lambda known only by its index: it has no body of its own. */
public final class LambdaBodyTable {
    public final int id;

    public LambdaBodyTable(int id) {
        this.id = id;
    }
}
