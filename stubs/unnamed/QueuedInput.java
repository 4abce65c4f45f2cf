package unnamed;

import android.view.InputEvent;

/** Stand-in for an entry of Compose UI's pending input: its kind (2: not a platform event) and event. */
public final class QueuedInput {
    public final int kind;
    public final InputEvent event;

    public QueuedInput(int kind, InputEvent event) {
        this.kind = kind;
        this.event = event;
    }
}
