/*
 * Holds one mutable field, which stays null until a delegate is assigned.
 */
package unnamed;

/** Reports errors to an observer through its delegate. */
public final class ErrorObserver {
    public BlockTransform delegate;
}
