/*
 * Draws the copy dialog's fields in a column: a text field bound to the name state, and a button
 * labelled with the start date that sets showDatePicker to true. The states belong to the caller,
 * and this body only reads and writes them, so a typed name lands directly in the caller's state.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

/** The copy dialog's fields: the copy's name and start date (its own date picker). */
public final class CopyDialogBody implements ContentLambda2 {
    private final MutableState name;
    private final Context context;
    private final MutableState date;
    private final MutableState showDatePicker;

    public CopyDialogBody(int kind, MutableState name, Context context, MutableState date, MutableState showDatePicker) {
        this.name = name;
        this.context = context;
        this.date = date;
        this.showDatePicker = showDatePicker;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleUi.field(c, context.getString(R.string.semester_name), (String) name.getValue(), value -> {
                name.setValue(value);
                return Unit.INSTANCE;
            });
            // The date state must hold a LocalDate for this cast; the label adds the year only for
            // a date outside the current year.
            ScheduleUi.button(c, context.getString(R.string.semester_start) + " " + DateFormatter.formatDate(context, (LocalDate) date.getValue()), () -> showDatePicker.setValue(Boolean.TRUE));
        });
        return Unit.INSTANCE;
    }
}
