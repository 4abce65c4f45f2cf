/*
 * Holds one int id, set once at construction and exposed as a public field.
 */
package unnamed;

/** A composable-singleton lambda known only by its index: it has no body of its own. */
public final class LambdaBodyGroup {
    public final int id;

    public LambdaBodyGroup(int id) {
        this.id = id;
    }
}
