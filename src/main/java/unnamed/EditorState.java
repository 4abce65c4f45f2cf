/*
 * Holds the editor state. Open sets the close hook and the mode, then the item; close clears the
 * item, then runs the hook.
 */
package unnamed;

/** The task editor: the task it has open (or null), how it opened it and what runs when it closes. */
public final class EditorState {
    public final MutableState editing = StateFactory.mutableStateOf(null);
    public EditorOptions options;
    public ContentSlot onClose;

    public void open(ContentSlot onClose, ItemState item, EditorOptions options) {
        this.onClose = onClose;
        this.options = options;
        // Set last, so the mode and hook are already in place when the item appears.
        editing.setValue(item);
    }

    public void close() {
        editing.setValue(null);
        // The hook stays set after closing, so every close runs it until open replaces it.
        if (onClose != null) {
            onClose.invoke();
        }
    }
}
