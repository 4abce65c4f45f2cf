/*
 * Draws one button under the close label that runs the dismiss action it was built with.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A dialog's close button. */
public final class DismissButtonContent implements ContentLambda2 {
    private final Action onDismiss;

    public DismissButtonContent(int kind, Action onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The label is resolved through the composer on each pass.
        ScheduleUi.button(c, ScheduleUi.string(c, R.string.schedule_close), onDismiss::invoke);
        return Unit.INSTANCE;
    }
}
