/*
 * Draws the semester screen as one column, reading and writing state objects that the caller
 * passes in. Text fields write straight into title and weeks. The start, copy and list buttons
 * only set boolean flags, and the schedule button and course rows hand a route to navigator. Day
 * chips filter courseGroups through groupsOn and can seed newCourse, which goes to
 * CourseSlotEditor.add together with the semester and the group count.
 */
package unnamed;

import android.content.Context;
import app.synotec.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;

/**
 * The semester screen: the current week, the semester's name, start date and weeks (edited in
 * place, saved when the screen goes), its period schedule (opens the period editor), the days of
 * this week with its courses grouped as they meet, and the buttons of the copy and semester-list
 * dialogs.
 */
public final class SemesterContent implements ContentLambda2 {
    private final SemesterInfo semester;
    private final String weekLabel;
    /**
     * title and weeks are written by the fields below, while date is only read here to label the
     * start button.
     */
    private final MutableState title;
    private final Context context;
    private final MutableIntState weeks;
    private final String scheduleLabel;
    private final Navigator navigator;
    private final MutableState date;
    private final MutableState showDatePicker;
    /**
     * Each entry is treated as a non-empty List of Course, because its first course supplies the
     * route for the whole row.
     */
    private final List courseGroups;
    private final SemesterSource source;
    /**
     * showSemesters, showCopy and showDatePicker are only ever set to true in this class.
     */
    private final MutableState showSemesters;
    private final MutableState showCopy;

    public SemesterContent(SemesterInfo semester, String weekLabel, MutableState title, Context context, MutableIntState weeks, String scheduleLabel, Navigator navigator,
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

    /** The course groups with a course meeting on the weekday. */
    private List groupsOn(int weekday) {
        // A group is added once even if several of its slots meet on the weekday, and the order
        // follows courseGroups. For example, a group with two slots on weekday 3 appears once in
        // groupsOn(3).
        List on = new ArrayList();
        for (Object group : courseGroups) {
            for (Object course : (List) group) {
                for (CourseSlot slot : ((Course) course).slots) {
                    if (slot.weekday == weekday && !on.contains(group)) {
                        on.add(group);
                    }
                }
            }
        }
        return on;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // pickedDay is null when no day is picked, and newCourse is null until a chip's create
        // action fills it. Both are remembered, so they survive recomposition.
        MutableState pickedDay = (MutableState) c.remember(() -> StateFactory.mutableStateOf(null));
        MutableState newCourse = (MutableState) c.remember(() -> StateFactory.mutableStateOf(null));
        ScheduleUi.column(c, () -> {
            // The heading takes the name from semester, while the field below edits the separate
            // title state.
            SemesterComposables.TitleSubtitleText(weekLabel, semester.name, c, 0);
            ScheduleUi.field(c, context.getString(R.string.semester_name), (String) title.getValue(), value -> {
                title.setValue(value);
                return Unit.INSTANCE;
            });
            ScheduleUi.button(c, context.getString(R.string.semester_start) + " " + DateFormatter.formatDate(context, (LocalDate) date.getValue()), () -> showDatePicker.setValue(Boolean.TRUE));
            // The field always shows the current int value, so rejected input is replaced by the
            // stored number on the next composition.
            ScheduleUi.field(c, context.getString(R.string.semester_weeks), String.valueOf(weeks.getInt()), value -> {
                String text = ((String) value).trim();
                // Only whole numbers from 1 to 99 are accepted after trimming. For example, " 12 "
                // sets 12, while "0", "100" or "abc" leave weeks unchanged.
                if (text.matches("[1-9][0-9]?")) {
                    weeks.setValue(Integer.parseInt(text));
                }
                return Unit.INSTANCE;
            });
            ScheduleUi.button(c, scheduleLabel, () -> navigator.open(PeriodsRoute.INSTANCE));
            ScheduleUi.text(c, context.getString(R.string.semester_courses));
            // The days of this week: a day picked shows only the courses meeting on it, and its
            // 添加课程 opens a new course meeting on it in periods 1-2 of every week.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            ScheduleUi.row(c, () -> {
                for (int day = 1; day <= 7; day++) {
                    // A fresh copy of the loop counter is made for each day, because the lambdas
                    // below can only capture an effectively final value.
                    int weekday = day;
                    // Comparing through Integer.valueOf(day).equals handles a null pickedDay, so
                    // with no day picked every chip is inactive.
                    boolean active = Integer.valueOf(day).equals(pickedDay.getValue());
                    // Day 1 maps to monday and day 7 to monday plus six. The hasCourses flag
                    // rescans every group through groupsOn for each chip. Tapping an active chip
                    // clears pickedDay, and tapping any other chip picks it.
                    SemesterDayComposables.SelectableSurface(day, DateFormatter.formatDate(context, monday.plusDays(day - 1)), active, !groupsOn(day).isEmpty(),
                            ScheduleUi.action(() -> pickedDay.setValue(active ? null : weekday)),
                            ScheduleUi.action(() -> newCourse.setValue(SlotFormState.of(new CourseSlot(weekday, 1, 2, CourseSlot.WeekKind.ALL, Collections.emptyList(), "", ""),
                                    semester.weekCount, null))),
                            null, (Composer2) c, 0, 64);
                }
            });
            // With no day picked, every group is listed. Otherwise only the groups meeting on the
            // picked weekday are listed.
            for (Object group : pickedDay.getValue() == null ? courseGroups : groupsOn((Integer) pickedDay.getValue())) {
                // get(0) requires each group to be non-empty, and the first course's id chooses
                // the CourseRoute that the row opens.
                Course first = (Course) ((List) group).get(0);
                SemesterDayComposables.CourseSlotsSummary((List) group, new RouteOpener(navigator, new CourseRoute(first.id)), (Composer2) c, 0);
            }
            // The editor receives newCourse, which is filled from a day chip, along with the
            // current number of groups.
            CourseSlotEditor.add(semester, newCourse, courseGroups.size(), c);
            ScheduleUi.row(c, () -> {
                ScheduleUi.button(c, context.getString(R.string.semester_copy), () -> showCopy.setValue(Boolean.TRUE));
                ScheduleUi.button(c, context.getString(R.string.semester_list), () -> showSemesters.setValue(Boolean.TRUE));
            });
        });
        return Unit.INSTANCE;
    }
}
