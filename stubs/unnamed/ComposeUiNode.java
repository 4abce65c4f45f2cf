/*
 * ComposeNodeKeys re-exports these same setter instances under other names.
 */
package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Companion: the node constructor and property setters. */
public final class ComposeUiNode {
    public static final NodeConstructor Constructor = new NodeConstructor();
    public static final NodeSetter setModifier = new NodeSetter("modifier");
    public static final NodeSetter setMeasurePolicy = new NodeSetter("measurePolicy");
    public static final NodeSetter setLocalMap = new NodeSetter("locals");
    public static final NodeSetter setKeyHash = new NodeSetter("keyHash");

    private ComposeUiNode() {
    }

    /** The alignments read with the node setters under this name. */
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final HorizontalBias start = new HorizontalBias(-1f);
}
