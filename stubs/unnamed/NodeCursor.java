package unnamed;

/**
 * Stand-in for Kotlin's Ref.ObjectRef as Compose UI's ruler lookup uses it: the node the lookup
 * has walked up to, which a lambda of the lookup reads too.
 */
public final class NodeCursor {
    public Object node;
}
