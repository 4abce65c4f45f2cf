/*
 * Adapts a selector to a block transform. Variant 0 answers whether the selector returns null for
 * an item. Any other variant returns the selector's result cast to Comparable, which throws
 * ClassCastException for a non-null value that is not Comparable.
 */
package unnamed;

public final class SelectorAdapter implements BlockTransform {
    public final int variant;
    public final SelectorFunction selector;

    public SelectorAdapter(SelectorFunction selector, int variant) {
        this.variant = variant;
        this.selector = selector;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0: {
                ItemState itemState = (ItemState) obj;
                return this.selector.apply(itemState) == null;
            }
            default: {
                ItemState itemState = (ItemState) obj;
                return (Comparable) this.selector.apply(itemState);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        return apply(obj);
    }
}
