package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Constructor under this name. */
public final class LayoutNodeFactory {
    public static final NodeConstructor CONSTRUCTOR = ComposeUiNode.Constructor;

    private LayoutNodeFactory() {
    }
}
