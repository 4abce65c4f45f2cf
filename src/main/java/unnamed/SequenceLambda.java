/*
 * A one-argument function chosen by kind. Kind 1 maps an element to whether it is null, and any
 * other kind returns the element unchanged.
 */
package unnamed;

/** Sequence lambdas: kind 1 tells whether the element is null, kind 2 is the element itself. */
public final class SequenceLambda implements BlockTransform {
    public final int kind;

    public SequenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        return kind == 1 ? Boolean.valueOf(element == null) : element;
    }
}
