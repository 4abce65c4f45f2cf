package unnamed;

/** Stand-in for the node of FunctionPairElement: the two functions of its element. */
public final class FunctionPairNode extends ElementNode {
    public BlockTransform first;
    public BlockTransform second;
}
