/*
 * The setters re-exported here are the same instances as those of ComposeUiNode, so the two names
 * compare equal by identity.
 */
package unnamed;

/** Stand-in for Compose UI's ComposeUiNode setters and the alignments read with them, under this name. */
public final class ComposeNodeKeys {
    public static final BiasValue centerAlignment = new BiasValue(0f);
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final HorizontalBias startAlignment = new HorizontalBias(-1f);
    public static final NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
    public static final NodeSetter setLocalScope = ComposeUiNode.setLocalMap;
    public static final NodeSetter setCompositeHash = ComposeUiNode.setKeyHash;
    public static final NodeSetter setModifier = ComposeUiNode.setModifier;

    private ComposeNodeKeys() {
    }
}
