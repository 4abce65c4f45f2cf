package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for a text-input session: the state it edits and its edit and action callbacks. */
public final class InputController {
    public final InputState state;
    public final InputScope scope;
    public final Function1 onEdit;
    public final Function1 onAction;

    public InputController(InputState state, InputScope scope, Function1 onEdit, Function1 onAction) {
        this.state = state;
        this.scope = scope;
        this.onEdit = onEdit;
        this.onAction = onAction;
    }
}
