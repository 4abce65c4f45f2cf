package unnamed;

import android.view.InputDevice;
import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {
    public static final ErrorHandler ERROR_HANDLER = ErrorHandlers.DEFAULT;

    /**
     * An empty queue, or one holding only kind 2 entries, returns true. Otherwise the first entry
     * of another kind decides, and nextEvent is called once.
     */
    public static final boolean hasPointerSource(InputEventQueue inputEventQueue) {
        List events = inputEventQueue.events;
        int size = events.size();
        int i = 0;
        while (i < size) {
            if (((QueuedInput) events.get(i)).kind == 2) {
                i++;
                continue;
            }
            InputEvent event = inputEventQueue.nextEvent();
            if (event == null || !event.isFromSource(InputDevice.SOURCE_MOUSE) && !event.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                return false;
            }
            break;
        }
        return true;
    }
}
