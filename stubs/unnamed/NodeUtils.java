package unnamed;

/** Stand-in for Compose UI's node helpers: a modifier node's layout node, popping a node stack. */
public final class NodeUtils {
    private NodeUtils() {
    }

    public static LayoutNode requireLayoutNode(Object node) {
        LayoutNode layoutNode = ((Node) node).layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** The last node of the stack, removed; null for no stack or an empty one. */
    public static Node pop(MutableVector stack) {
        if (stack == null || stack.items.isEmpty()) {
            return null;
        }
        return (Node) stack.items.remove(stack.items.size() - 1);
    }
}
