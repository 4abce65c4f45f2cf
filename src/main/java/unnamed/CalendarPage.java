/*
 * Builds the month calendar screen. screen keeps the shown month and the picked day in remembered
 * state. For the whole Monday-to-Sunday window it gathers each Monday's teaching week, every day's
 * tasks and events, and the days with course sessions, and hands them to monthGrid. monthGrid
 * draws a row per week and a cell per day, and a day click sets the picked day through
 * onDateClick. The list under the grid reads that day from state, so a click redraws it with the
 * day's entries, courses included.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import app.synotec.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The calendar page: a month as weeks from Monday to Sunday, each week with its teaching week, each
 * day with its tasks and events; a click on a day lists that day's entries (courses included) under
 * the month, each at its time unless it has none (a task due on a day, an all-day event).
 */
public final class CalendarPage {
    private CalendarPage() {
    }

    /**
     * Adapts a Runnable to the Function0 a button click takes, always returning Unit.
     */
    private static Function0 click(Runnable action) {
        return () -> {
            action.run();
            return Unit.INSTANCE;
        };
    }

    public static void screen(Action onBack, Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        AppSnapshot snapshot = Screens.snapshot(composer);
        // Remembered, so the shown month and the picked day survive recomposition; they start at
        // today's month and today.
        MutableState month = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(YearMonth.now()));
        MutableState picked = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(LocalDate.now()));
        YearMonth shown = (YearMonth) month.getValue();
        // with(MONDAY) stays in the same Monday-based week, so a month whose 1st is a Wednesday
        // starts the grid two days earlier, in the month before. The end moves forward to Sunday
        // the same way, so the grid holds whole weeks.
        LocalDate start = shown.atDay(1).with(DayOfWeek.MONDAY);
        LocalDate end = shown.atEndOfMonth().with(DayOfWeek.SUNDAY);
        // definiteSemester still gives a semester after the last one has ended; the range check
        // below drops weeks outside it.
        SemesterInfo semester = snapshot.definiteSemester();
        Map<LocalDate, Integer> weeks = new HashMap<>();
        List<TimelineEntry> spans = new ArrayList<>();
        List<LocalDate> courseDays = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (semester != null && day.getDayOfWeek() == DayOfWeek.MONDAY) {
                int week = new SemesterCalendar(semester).weekOf(day);
                // Weeks below 1 or past weekCount belong to no teaching week and stay out of the
                // map, so their rows show no number.
                if (week >= 1 && week <= semester.weekCount) {
                    weeks.put(day, week);
                }
            }
            // Collected for every day of the window, including spilled-over days of the
            // neighbouring months, since the grid draws those too.
            spans.addAll(Timeline.entriesFor(snapshot, day, Timeline.TASKS | Timeline.EVENTS));
            if (!CourseSchedule.sessionsOn(snapshot, day).isEmpty()) {
                courseDays.add(day);
            }
        }
        CalendarStyle style = new CalendarStyle(((ThemeColors) composer.consume(ThemeColors.local)).typography.label);
        BlockTransform onDate = date -> {
            picked.setValue(date);
            return Unit.INSTANCE;
        };
        ComposableBlock entry = new ComposableBlock((Function3) (item, c, ch) -> {
            Material.text((Composer) c, ItemLabels.labelOf((TimelineEntry) item), EmptyModifier.INSTANCE, null);
            return Unit.INSTANCE;
        }, true, 0);
        // The title is the year and the month without padding, so the third month shows as the
        // year followed by -3.
        CommonComponents.ScreenScaffold(shown.getYear() + "-" + shown.getMonthValue(), onBack, EmptyModifier.INSTANCE, null, (ContentLambda2) (c, ch) -> {
            Screens.row(composer, () -> {
                // Both buttons step from the month shown in this pass, not from a later value of
                // the state.
                Screens.button(composer, context.getString(R.string.calendar_prev_month), () -> month.setValue(shown.minusMonths(1)));
                Screens.button(composer, context.getString(R.string.calendar_next_month), () -> month.setValue(shown.plusMonths(1)));
            });
            monthGrid(courseDays, start, end, weeks, spans, semester != null, 56f, style, EmptyModifier.INSTANCE, onDate, entry, composer, 0);
            LocalDate day = (LocalDate) picked.getValue();
            Screens.text(composer, DateFormatter.formatDate(context, day));
            // The picked day may lie outside the shown month, and its list still shows. ALL adds
            // course sessions, which the grid cells leave out.
            for (Object each : Timeline.entriesFor(snapshot, day, Timeline.ALL)) {
                TimelineEntry item = (TimelineEntry) each;
                // Tasks due on a day without a time and all-day events get no time prefix; every
                // other entry is prefixed with its formatted start time.
                boolean untimed = item instanceof TaskOccurrence && !((TaskOccurrence) item).timed || item instanceof EventEntry && ((EventEntry) item).allDay;
                Screens.text(composer, (untimed ? "" : DateFormatter.formatTime(item.startTime()) + " ") + ItemLabels.labelOf(item));
            }
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /**
     * The month's grid from windowStart (a Monday) to windowEnd (a Sunday): a row a week, led by its
     * teaching week when asked and known (weeks: the week's Monday to its number), a cell a day
     * with its number (marked when it has courses: features) and its entries (spans, each shown by
     * onEventClick); a click on a day hands the date to onDateClick.
     */
    public static void monthGrid(List features, LocalDate windowStart, LocalDate windowEnd, Map weeks, List spans, boolean showWeekNumbers,
            float cellHeight, CalendarStyle style, Modifier modifier, BlockTransform onDateClick, ComposableBlock onEventClick, Composer composer,
            int changed) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        // The restart group lets the runtime redraw the grid alone, through the block set at the
        // end.
        composer.startRestartGroup(-1200546201);
        Material.layout(composer, "Column", modifier, null, Screens.slot(() -> {
            // Steps a week at a time from windowStart, which must be a Monday, until past
            // windowEnd; a five-week window gives five rows.
            for (LocalDate monday = windowStart; !monday.isAfter(windowEnd); monday = monday.plusWeeks(1)) {
                LocalDate week = monday;
                Material.layout(composer, "Row", EmptyModifier.INSTANCE, null, Screens.slot(() -> {
                    Integer number = (Integer) weeks.get(week);
                    // A number shows only when it is asked for and this Monday is in weeks.
                    if (showWeekNumbers && number != null) {
                        Screens.text(composer, context.getString(R.string.week_n, number));
                    }
                    for (int i = 0; i < 7; i++) {
                        LocalDate day = week.plusDays(i);
                        // Each cell has the given height; its click hands that cell's date to
                        // onDateClick.
                        Material.button(composer, "Box", click(() -> onDateClick.invoke(day)), SizeModifiers.height(EmptyModifier.INSTANCE, cellHeight),
                                true, null, Screens.slot(() -> {
                                    // A trailing dot marks a day found in features, the days with
                                    // courses.
                                    Material.text(composer, day.getDayOfMonth() + (features.contains(day) ? "·" : ""), EmptyModifier.INSTANCE, style.dayText);
                                    // Every cell scans all spans and keeps those whose start date
                                    // is this day, so the cost grows with cells times entries. An
                                    // entry spanning several days shows only on its start day.
                                    for (Object entry : spans) {
                                        if (((TimelineEntry) entry).startTime().toLocalDate().equals(day)) {
                                            Lambdas.compose(onEventClick, composer, entry);
                                        }
                                    }
                                }));
                    }
                }));
            }
        }));
        // A non-null scope means the runtime may restart this group later; it gets a
        // CalendarPageContent holding the same arguments to rerun it with.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CalendarPageContent(features, windowStart, windowEnd, weeks, spans, showWeekNumbers, cellHeight, style, modifier,
                    onDateClick, onEventClick, changed);
        }
    }
}
