package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose foundation's selectable element: a click selects (the screen reader clicks it). */
public final class SelectableOptions extends ClickableElement {
    public final boolean selected;

    public SelectableOptions(boolean selected, SelectionTarget interactionSource, boolean enabled, OptionsLambda role, Function1 onClick) {
        // Role and interaction source are not kept.
        super(enabled, null, onClick);
        this.selected = selected;
    }
}
