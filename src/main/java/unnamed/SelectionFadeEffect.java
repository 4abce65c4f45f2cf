/*
 * Ends the fallback that SelectionAnimator uses. With no selection and alpha at 0.001 or less
 * (exactly 0 included), lastSelection becomes null and the box has no rectangle to return to.
 */
package unnamed;

/** Drops the grid's last selection once the highlight has faded out (alpha at 0.001 or below with no selection). */
public final class SelectionFadeEffect implements ContentLambda2 {
    public final boolean hasSelection;
    public final State alpha;
    public final MutableState lastSelection;

    public SelectionFadeEffect(boolean hasSelection, State alpha, MutableState lastSelection, Object unused) {
        this.hasSelection = hasSelection;
        this.alpha = alpha;
        this.lastSelection = lastSelection;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!hasSelection && ((Number) alpha.getValue()).floatValue() <= 0.001f) {
            lastSelection.setValue(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
