package unnamed;

/** The node a ruler lookup has walked up to; a lambda of the lookup reads it too. */
public final class NodeCursor {
    public Object node;
}
