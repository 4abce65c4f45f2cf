/*
 * Describes a pair of block transforms, and creates or refreshes a FunctionPairNode that carries
 * them as first and second. Equality compares both transforms by reference, so two elements
 * holding the same two instances are equal.
 */
package unnamed;

final class FunctionPairElement extends NodeElement {
    public final BlockTransform apply;
    public final BlockTransform apply2;

    public FunctionPairElement(BlockTransform apply, BlockTransform apply2) {
        super();
        this.apply = apply;
        this.apply2 = apply2;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FunctionPairElement)) {
            return false;
        }

        if(this.apply != ((FunctionPairElement)other).apply) {
            return false;
        }

        return this.apply2 == ((FunctionPairElement)other).apply2;
    }

    @Override
    public final ElementNode createNode() {
        FunctionPairNode node = new FunctionPairNode();
        node.first = this.apply;
        node.second = this.apply2;
        return node;
    }

    @Override
    public final int hashCode() {
        // A null transform hashes as 0, and the result is 31 times the first hash plus the second.
        int result = 0;
        int v0 = this.apply == null ? 0 : this.apply.hashCode();
        if(this.apply2 != null) {
            result = this.apply2.hashCode();
        }

        return v0 * 0x1F + result;
    }

    /**
     * Rewrites an existing node in place; the node passed in must be a FunctionPairNode, or the
     * cast throws.
     */
    @Override
    public final void update(ElementNode node) {
        ((FunctionPairNode)node).first = this.apply;
        ((FunctionPairNode)node).second = this.apply2;
    }
}
