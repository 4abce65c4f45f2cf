package androidx.compose.ui.input.pointer;

/**
 * Stand-in for Compose UI's PointerInputEventHandler: the handler a pointerInput modifier runs
 * with its pointer scope. No pointer events arrive in the stand-in; a press is handed over as the
 * scope (unnamed.PointerPress) by whoever simulates one.
 */
public interface PointerInputEventHandler {
    Object invoke(Object scope, Object continuation);
}
