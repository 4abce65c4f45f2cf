package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Stand-in for Compose UI's Modifier.pointerInput: the handler is recorded with its keys. */
public final class PointerInputs {
    private PointerInputs() {
    }

    public static Modifier pointerInput(Modifier modifier, Object[] keys, PointerInputEventHandler handler) {
        // keys are ignored, so nothing restarts the handler when they change.
        return ModifierElement.on(modifier, "pointerInput", handler);
    }
}
