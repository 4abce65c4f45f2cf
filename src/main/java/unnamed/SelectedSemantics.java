/*
 * Semantics block that sets only the selected property, through SemanticsProperties.setSelected,
 * on its receiver and returns Unit.
 */
package unnamed;

/** The semantics of a course chip: whether it is the picked one. */
public final class SelectedSemantics implements BlockTransform {
    public final boolean selected;

    public SelectedSemantics(boolean selected) {
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsProperties.setSelected((SemanticsPropertyReceiver) receiver, selected);
        return kotlin.Unit.INSTANCE;
    }
}
