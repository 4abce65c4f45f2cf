/*
 * Draws an error card as a single column. It shows the message and a retry button, plus a second
 * button that runs onAction, but only for credential or session errors. Both buttons call their
 * slots directly, and the kind decides nothing else.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A failure of the classroom site as a card: its message, a retry button, and the kind's own action (sign in again for credentials and session). */
public final class ClassLabelBody implements ContentLambda2 {
    private final ErrorKind kind;
    private final String message;
    private final ContentSlot onRetry;
    private final ContentSlot onAction;

    public ClassLabelBody(ErrorKind kind, String message, ContentSlot onRetry, ContentSlot onAction) {
        this.kind = kind;
        this.message = message;
        this.onRetry = onRetry;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleUi.text(c, message);
            // The retry button uses the shared OK label.
            ScheduleUi.button(c, ScheduleUi.string(c, R.string.schedule_ok), onRetry::invoke);
            if (kind == ErrorKind.CREDENTIALS || kind == ErrorKind.SESSION) {
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.jxfw_err_no_credentials), onAction::invoke);
            }
        });
        return Unit.INSTANCE;
    }
}
