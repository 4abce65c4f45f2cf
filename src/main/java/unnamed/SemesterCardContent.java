/*
 * Composable content of the semester card: a column with the semester name and a status line from
 * the stored start date and week count. It also holds a button that opens EditTimetableRoute
 * through the navigator.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.synotec.GokeApp;

/** The semester card: the semester's name, its week today, and the way to edit it. */
public final class SemesterCardContent implements ContentLambda2 {
    private final Navigator navigator;
    private final SemesterInfo semester;
    private final Context context;

    public SemesterCardContent(Navigator navigator, SemesterInfo semester, Context context, MutableState settings, StableRefHolder scope, GokeApp app, ChangeSink sink) {
        this.navigator = navigator;
        this.semester = semester;
        this.context = context;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // With a Thursday start, the anchor is the Monday three days earlier, so the next Monday
        // is already week 2.
        long week = java.time.temporal.ChronoUnit.WEEKS.between(semester.startDate.with(java.time.DayOfWeek.MONDAY), java.time.LocalDate.now()) + 1;
        ScheduleUi.column(c, () -> {
            ScheduleUi.text(c, semester.name);
            // Below 1 shows not started and above weekCount shows ended. Otherwise it shows week
            // N, with the long cast to int, which fits because it lies between 1 and weekCount.
            ScheduleUi.text(c, week < 1 ? context.getString(R.string.semester_not_started)
                    : week > semester.weekCount ? context.getString(R.string.semester_ended) : context.getString(R.string.week_n, (int) week));
            ScheduleUi.button(c, context.getString(R.string.edit_timetable), () -> navigator.open(EditTimetableRoute.INSTANCE));
        });
        return Unit.INSTANCE;
    }
}
