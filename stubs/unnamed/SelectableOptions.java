package unnamed;

/** Stand-in for Compose foundation's selectable element: a click selects (the screen reader clicks it). */
public final class SelectableOptions extends ClickableElement {
    public final boolean selected;

    public SelectableOptions(boolean selected, SelectionTarget interactionSource, boolean enabled, OptionsLambda role, FunctionAction onClick) {
        super(enabled, null, onClick);
        this.selected = selected;
    }
}
