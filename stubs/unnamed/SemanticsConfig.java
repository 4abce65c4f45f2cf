package unnamed;

/** Stands in for Compose's SemanticsConfiguration as hit testing reads it. */
public final class SemanticsConfig {
    /** The node's semantics replace its children's, which a hit test then skips. */
    public boolean clearsChildren;
    public Boolean enabled;

    /** The semantics properties and actions set on the node, by key. */
    public final java.util.HashMap<Object, Object> values = new java.util.HashMap<>();
}
