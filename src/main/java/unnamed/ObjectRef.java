/*
 * A mutable box, so a lambda can reassign a captured local.
 */
package unnamed;

/** Kotlin's Ref.ObjectRef: a variable captured and changed by a lambda. */
public final class ObjectRef {
    public Object value;
}
