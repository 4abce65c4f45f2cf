package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import kotlin.Unit;

/**
 * The semester screen: the current week, the semester's name, start date and weeks (edited in
 * place, saved when the screen goes), its period schedule (opens the period editor), its courses
 * grouped as they meet, and the buttons of the copy and semester-list dialogs.
 */
public final class SemesterContent implements ContentLambda2 {
    private final SemesterInfo semester;
    private final String weekLabel;
    private final MutableState title;
    private final Context context;
    private final Settings weeks;
    private final String scheduleLabel;
    private final ModifierHolder navigator;
    private final MutableState date;
    private final MutableState showDatePicker;
    private final List courseGroups;
    private final SemesterSource source;
    private final MutableState showSemesters;
    private final MutableState showCopy;

    public SemesterContent(SemesterInfo semester, String weekLabel, MutableState title, Context context, Settings weeks, String scheduleLabel, ModifierHolder navigator,
            MutableState date, MutableState showDatePicker, List courseGroups, SemesterSource source, MutableState showSemesters, MutableState showCopy) {
        this.semester = semester;
        this.weekLabel = weekLabel;
        this.title = title;
        this.context = context;
        this.weeks = weeks;
        this.scheduleLabel = scheduleLabel;
        this.navigator = navigator;
        this.date = date;
        this.showDatePicker = showDatePicker;
        this.courseGroups = courseGroups;
        this.source = source;
        this.showSemesters = showSemesters;
        this.showCopy = showCopy;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ScheduleUi.column(c, () -> {
            ScheduleComposables.TitleSubtitleText(weekLabel, semester.name, c, 0);
            ScheduleUi.field(c, context.getString(R.string.semester_name), (String) title.getValue(), value -> {
                title.setValue(value);
                return Unit.INSTANCE;
            });
            ScheduleUi.button(c, context.getString(R.string.semester_start) + " " + DateFormatter.formatDate(context, (LocalDate) date.getValue()), () -> showDatePicker.setValue(Boolean.TRUE));
            ScheduleUi.field(c, context.getString(R.string.semester_weeks), String.valueOf(weeks.getInt()), value -> {
                String text = ((String) value).trim();
                if (text.matches("[1-9][0-9]?")) {
                    weeks.setValue(Integer.parseInt(text));
                }
                return Unit.INSTANCE;
            });
            ScheduleUi.button(c, scheduleLabel, () -> navigator.open(PeriodsRoute.INSTANCE));
            ScheduleUi.text(c, context.getString(R.string.semester_courses));
            for (Object group : courseGroups) {
                Course first = (Course) ((List) group).get(0);
                ScheduleComposables.CourseSlotsSummary((List) group, new RouteOpener(navigator, new CourseRoute(first.id)), (Composer2) c, 0);
            }
            ScheduleUi.row(c, () -> {
                ScheduleUi.button(c, context.getString(R.string.semester_copy), () -> showCopy.setValue(Boolean.TRUE));
                ScheduleUi.button(c, context.getString(R.string.semester_list), () -> showSemesters.setValue(Boolean.TRUE));
            });
        });
        return Unit.INSTANCE;
    }
}
