package unnamed;

/** Stand-in for a text field's input state: its text. */
public final class InputState {
    public final MutableState text = StateFactory.mutableStateOf("");
}
