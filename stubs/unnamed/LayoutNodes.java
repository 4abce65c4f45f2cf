package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Constructor under this name. */
public final class LayoutNodes {
    public static final NodeConstructor CONSTRUCTOR = ComposeUiNode.Constructor;
    public static final NodeFactory FACTORY = CONSTRUCTOR;

    private LayoutNodes() {
    }
}
