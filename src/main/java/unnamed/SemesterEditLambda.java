/*
 * Draws the new-semester form as a composable column: a name field, a button that shows the start
 * date and opens the date picker, a week-count field and a create button. The fields write
 * straight into the mutable states the constructor receives, and create reads them back when
 * pressed. Creating trims the name, moves the start to the Monday of its week, builds a semester
 * with the standard periods and records it through the change sink.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

import java.util.Collections;
import java.util.UUID;

/** The new-semester sheet: name, start date (moved to its Monday), weeks; creating it writes the semester with the standard periods. */
public final class SemesterEditLambda implements ContentLambda2 {
    private final Context context;
    private final ResultSink sink;
    private final SemesterSource source;
    private final MutableState name;
    private final MutableState startDate;
    private final MutableState showDatePicker;
    private final MutableIntState weeks;

    public SemesterEditLambda(Context context, ResultSink sink, SemesterSource source, MutableState name, MutableState startDate, MutableState showDatePicker, MutableIntState weeks, MutableState extraToggle) {
        this.context = context;
        this.sink = sink;
        this.source = source;
        this.name = name;
        this.startDate = startDate;
        this.showDatePicker = showDatePicker;
        this.weeks = weeks;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleUi.field(c, context.getString(R.string.semester_name), (String) name.getValue(), value -> {
                name.setValue(value);
                return Unit.INSTANCE;
            });
            // The button only sets showDatePicker to true; startDate changes only through whatever
            // reads that flag.
            ScheduleUi.button(c, context.getString(R.string.semester_start) + " " + DateFormatter.formatDate(context, (LocalDate) startDate.getValue()), () -> showDatePicker.setValue(Boolean.TRUE));
            ScheduleUi.field(c, context.getString(R.string.semester_weeks), String.valueOf(weeks.getInt()), value -> {
                String text = ((String) value).trim();
                // Only 1 to 99 is accepted: "5" and "42" pass, while "0", "05", "100" and "" are
                // ignored. A rejected entry leaves weeks unchanged, and the field shows the last
                // valid count on the next composition.
                if (text.matches("[1-9][0-9]?")) {
                    weeks.setValue(Integer.parseInt(text));
                }
                return Unit.INSTANCE;
            });
            ScheduleUi.button(c, context.getString(R.string.semester_create), this::create);
        });
        return Unit.INSTANCE;
    }

    private void create() {
        String title = ((String) name.getValue()).trim();
        // A blank or all-space name creates nothing and gives no message.
        if (title.isEmpty()) {
            return;
        }
        // with(DayOfWeek.MONDAY) stays inside the ISO week, so a Wednesday or a Sunday moves back
        // to the Monday before it and a Monday stays as it is.
        LocalDate start = ((LocalDate) startDate.getValue()).with(DayOfWeek.MONDAY);
        // A fresh random id makes every press a new semester, even with the same name. It is not
        // imported, has update stamp 0, is not deleted and has no overrides.
        SemesterInfo semester = new SemesterInfo(UUID.randomUUID().toString(), title, start, weeks.getInt(), DefaultSchedules.STANDARD, false, 0L, null, Collections.emptyList());
        String description = context.getString(R.string.semester_create_desc, title);
        // The same description goes into the change and into the record call.
        ChangeSink.record((ChangeSink) sink, UiConstants.buildChange(source, semester, description, System.currentTimeMillis()), description, 4);
    }
}
