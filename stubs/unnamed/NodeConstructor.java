package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose UI's ComposeUiNode.Constructor: makes an empty layout node. */
public final class NodeConstructor implements Function0, NodeFactory {
    NodeConstructor() {
    }

    @Override
    public Object invoke() {
        return new LayoutNode("Layout");
    }
}
