package unnamed;

import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose UI's pending input queue: entries in arrival order, read one event at a time. */
public final class InputEventQueue {
    public final List events = new ArrayList();
    private int next;

    /** The next queued platform event, or null when none is left. */
    public InputEvent nextEvent() {
        while (next < events.size()) {
            QueuedInput input = (QueuedInput) events.get(next++);
            if (input.event != null) {
                return input.event;
            }
        }
        return null;
    }
}
