package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Constructor under this name. */
public final class NodeConstructors {
    public static final NodeConstructor layoutNode = ComposeUiNode.Constructor;
    public static final NodeConstructor LAYOUT_NODE = layoutNode;

    private NodeConstructors() {
    }
}
