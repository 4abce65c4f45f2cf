package unnamed;

/** Stand-in for Compose UI's node setters and alignments under the names the app's sheets give them. */
public final class LayoutConstants {
    public static final NodeSetter setModifier = ComposeUiNode.setModifier;
    public static final NodeSetter setCompositeKeyHash = ComposeUiNode.setKeyHash;
    public static final NodeSetter setLocalMap = ComposeUiNode.setLocalMap;
    public static final NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
    public static final NodeSetter SET_MODIFIER = setModifier;
    public static final NodeSetter SET_KEY_HASH = setCompositeKeyHash;
    public static final NodeSetter SET_LOCALS = setLocalMap;
    public static final NodeSetter SET_MEASURE_POLICY = setMeasurePolicy;
    public static final VerticalBias centerVertically = new VerticalBias(0f);
    public static final VerticalBias CENTER_VERTICALLY = centerVertically;
    public static final VerticalBias top = Alignment.top;
    public static final HorizontalBias start = Alignment.start;
    public static final BiasValue center = new BiasValue(0f);

    private LayoutConstants() {
    }
}
