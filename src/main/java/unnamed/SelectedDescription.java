/*
 * Semantics block for a swatch, invoked with a SemanticsPropertyReceiver. It sets the content
 * description to label, sets the selected flag, and returns Unit as its Kotlin result. Any other
 * receiver type fails the cast.
 */
package unnamed;

/** A swatch's semantics: its label as the content description, and whether it is selected. */
public final class SelectedDescription implements BlockTransform {
    public final String label;
    public final boolean selected;

    public SelectedDescription(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiver) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        semantics.contentDescription = label;
        semantics.selected = selected;
        return kotlin.Unit.INSTANCE;
    }
}
