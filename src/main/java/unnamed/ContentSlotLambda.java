/*
 * Draws one day of the week strip as a column of two buttons. The first shows the day's label and
 * calls onSelect; the second adds a course through onCreate.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/** A day chip of the week strip: weekday and date (marked when the day has courses); a click selects the day, + adds a course. */
public final class ContentSlotLambda implements ContentLambda2 {
    private final boolean active;
    private final Action onSelect;
    private final int day;
    private final String date;
    private final boolean hasCourses;
    private final Action onCreate;

    public ContentSlotLambda(boolean active, Action onSelect, int day, String date, boolean dark, RememberedState pressed, RememberedState pressed2, boolean hasCourses, Action onCreate, CourseColors colors) {
        this.active = active;
        this.onSelect = onSelect;
        this.day = day;
        this.date = date;
        this.hasCourses = hasCourses;
        this.onCreate = onCreate;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Context context = (Context) c.consume(CompositionLocals.localContext);
        ScheduleUi.column(c, () -> {
            // The label is the weekday and date, prefixed with ▸ for the active day and ending in
            // • when the day has courses. Active day 3, dated 12 and with courses, reads "▸
            // <weekday label of 3> 12 •".
            ScheduleUi.button(c, (active ? "▸ " : "") + DateFormatter.weekdayLabel(context, day) + " " + date + (hasCourses ? " •" : ""), onSelect::invoke);
            // Drawn for every day, whether selected or not.
            ScheduleUi.button(c, context.getString(R.string.course_add), onCreate::invoke);
        });
        return Unit.INSTANCE;
    }
}
