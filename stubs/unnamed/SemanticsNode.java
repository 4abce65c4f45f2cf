package unnamed;

/** Stand-in for Compose UI's SemanticsNode: the semantics of one layout node. */
public final class SemanticsNode {
    public final LayoutNode layoutNode;

    public SemanticsNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public String toString() {
        return "SemanticsNode(" + layoutNode.describe() + ")";
    }

    /** The node's own (unmerged) semantics. */
    public final SemanticsConfig config = new SemanticsConfig();

    /** A node is enabled unless its semantics say it is disabled. */
    public static boolean isEnabled(SemanticsNode node) {
        return !Boolean.FALSE.equals(node.config.enabled);
    }
}
