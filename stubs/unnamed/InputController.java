package unnamed;

/** Stand-in for a text-input session: the state it edits and its edit and action callbacks. */
public final class InputController {
    public final InputState state;
    public final InputScope scope;
    public final Callback onEdit;
    public final Callback onAction;

    public InputController(InputState state, InputScope scope, Callback onEdit, Callback onAction) {
        this.state = state;
        this.scope = scope;
        this.onEdit = onEdit;
        this.onAction = onAction;
    }
}
