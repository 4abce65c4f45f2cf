package unnamed;

import android.view.MotionEvent;
import java.util.List;

/** Stand-in for Compose UI's PointerInputEvent: the pointers of one platform event (PointerInputEventData each). */
public final class PointerInputEvent {
    public final List pointers;
    public final MotionEvent motionEvent;

    public PointerInputEvent(List pointers, MotionEvent motionEvent) {
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }
}
