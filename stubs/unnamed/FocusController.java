package unnamed;

/** Stand-in for Compose's FocusManager: whether a field has the focus. */
public final class FocusController {
    public final MutableState focused = StateFactory.mutableStateOf(Boolean.FALSE);

    public static void clear(FocusController focus) {
        focus.focused.setValue(Boolean.FALSE);
    }
}
