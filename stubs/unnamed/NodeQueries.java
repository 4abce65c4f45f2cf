package unnamed;

/** Stands in for Compose's semantics lookups: a node's enabled flag, from itself or (merged) its nearest ancestor that sets one. */
public final class NodeQueries {
    private NodeQueries() {
    }

    public static Boolean find(TreeNode node, boolean merged) {
        for (TreeNode at = node; at != null; at = merged ? at.parent : null) {
            if (at.config != null && at.config.enabled != null) {
                return at.config.enabled;
            }
        }
        return null;
    }
}
