/*
 * A mutable int box, so a lambda can update a captured counter.
 */
package unnamed;

/** Kotlin's Ref.IntRef: an int variable captured and changed by a lambda. */
public final class MutableIntRef {
    public int value;
}
