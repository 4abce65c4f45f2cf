/*
 * Holds one int id, fixed at construction and exposed as a public field.
 */
package unnamed;

/** A composable-singleton lambda known only by its index: it has no body of its own. */
public final class LambdaBodies {
    public final int id;

    public LambdaBodies(int id) {
        this.id = id;
    }
}
