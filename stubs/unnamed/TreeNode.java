package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/** Stands in for Compose's LayoutNode as hit testing walks it: its semantics, its coordinators, its children. */
public final class TreeNode {
    public final CoordinatorChain chain = new CoordinatorChain();
    public final ArrayList<TreeNode> children = new ArrayList<>();
    public TreeNode parent;
    public SemanticsConfig config;

    /** The node each attached modifier element belongs to. */
    static final Map<NodeElement, TreeNode> owners = new WeakHashMap<>();

    public void attach(NodeElement element) {
        owners.put(element, this);
    }

    /** The node's semantics merged with what its descendants give up to it; here its own. */
    public SemanticsConfig collapsedConfig() {
        return config;
    }
}
