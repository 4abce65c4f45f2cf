/*
 * Draws a dialog's closing button, labelled by kind, whose tap sets the shown state to false.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

/** The button that closes a dialog (cancel for the copy dialog, close for the semester list). */
public final class DialogText implements ContentLambda2 {
    private final MutableState shown;
    private final int kind;

    public DialogText(MutableState shown, int kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // Kind 3 gets the cancel label and any other kind the close label; the action is the same
        // either way.
        ScheduleUi.button(c, ScheduleUi.string(c, kind == 3 ? R.string.schedule_cancel : R.string.schedule_close), () -> shown.setValue(Boolean.FALSE));
        return Unit.INSTANCE;
    }
}
