/*
 * Sets a semantics receiver's content description to the label given at construction.
 */
package unnamed;

/** The semantics of the copy button: its label is its content description. */
public final class ShareCopyAction implements BlockTransform {
    private final String label;

    public ShareCopyAction(String label, int kind) {
        this.label = label;
    }

    @Override
    public Object invoke(Object receiver) {
        ((SemanticsPropertyReceiver) receiver).contentDescription = label;
        return kotlin.Unit.INSTANCE;
    }
}
