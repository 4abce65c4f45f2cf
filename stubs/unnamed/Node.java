package unnamed;

/** Stand-in for Compose UI's Modifier.Node: one node of a layout node's modifier chain, linked to its neighbours. */
public class Node {
    public final Node node = this;
    public Node parent;
    public Node child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    public LayoutNode layoutNode;
}
