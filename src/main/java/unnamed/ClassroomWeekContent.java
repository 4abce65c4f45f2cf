/*
 * Contributes a single item to a lazy list and draws the week header inside it. Its only direct
 * state write is showing the building picker; the week buttons call onWeekChanged with the
 * neighbouring week number, the day chips call onDateChanged with a 1-based weekday, and retry and
 * continue are wrapped as action slots for ClassLabelRow. Only the values the item draws are kept
 * from the long constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import app.synotec.R;
import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The classroom week screen's list: the building title (a click opens the building picker), the
 * week with its dates and the previous and next week, the weekday labels (a click picks the day
 * shown), and a failure of the classroom site with its retry.
 */
public final class ClassroomWeekContent implements Function1 {
    private final String message;
    private final ErrorKind error;
    private final Action onRetry;
    private final Action onContinue;
    private final int week;
    private final Function1 onWeekChanged;
    private final MutableState pickerVisible;
    private final String title;
    private final LocalDate startDate;
    private final LocalDate weekEnd;
    private final List dayLabels;
    private final int day;
    private final Function1 onDateChanged;

    public ClassroomWeekContent(String message, Building building, int firstSlot, boolean selectionChanged, List rooms, List slots, ErrorKind error, Action onRetry,
            Action onContinue, CourseColors colors, int week, int weekIndex, Function1 onWeekChanged, ObservableState pickerVisible, String title, int weekType,
            boolean freeOnly, Action onRefresh, Set courseKeys, Function1 onCoursesChanged, LocalDate startDate, LocalDate endDate, Function1 onDateChanged,
            List dayLabels, TextStyleConfig labelStyle, int lastSlot, LocalDate weekEnd, List weeks, Set selection, Function1 onSelection) {
        this.message = message;
        this.error = error;
        this.onRetry = onRetry;
        this.onContinue = onContinue;
        this.week = week;
        this.onWeekChanged = onWeekChanged;
        this.pickerVisible = pickerVisible;
        this.title = title;
        this.startDate = startDate;
        this.weekEnd = weekEnd;
        this.dayLabels = dayLabels;
        this.day = weekType;
        this.onDateChanged = onDateChanged;
    }

    /**
     * items(1, ...) adds exactly one item, so the whole header scrolls with the list as one block;
     * the lambda ignores its scope and index and draws item with the composer it is given.
     */
    @Override
    public Object invoke(Object listScope) {
        ((ItemListScope) listScope).items(1, null, null, new ComposableBlock((Function4) (scope, index, composer, changed) -> {
            item((Composer) composer);
            return Unit.INSTANCE;
        }, true, -1319340420));
        return Unit.INSTANCE;
    }

    private void item(Composer c) {
        ScheduleUi.column(c, () -> {
            // The title button only opens the picker; it is closed elsewhere, for example by
            // ClassroomSelectHandler after a room is picked.
            ScheduleUi.button(c, title, () -> pickerVisible.setValue(Boolean.TRUE));
            ScheduleUi.row(c, () -> {
                // No bounds are checked here: on week 1 the previous button passes 0, and any
                // range limit is up to onWeekChanged.
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.classroom_week_prev), () -> onWeekChanged.invoke(week - 1));
                // The two dates print in LocalDate's ISO year-month-day form, joined by an en dash
                // after the localized week label.
                ScheduleUi.text(c, ScheduleUi.string(c, R.string.week_n, week) + " " + startDate + "–" + weekEnd);
                ScheduleUi.button(c, ScheduleUi.string(c, R.string.classroom_week_next), () -> onWeekChanged.invoke(week + 1));
            });
            ScheduleUi.row(c, () -> {
                // Chip i stands for weekday i + 1, so the first label is weekday 1; the chip whose
                // weekday equals day is drawn selected.
                for (int i = 0; i < dayLabels.size(); i++) {
                    int weekday = i + 1;
                    // The chip's text is set on the returned toggle after it is created, and its
                    // click is wrapped by ScheduleUi.fn.
                    Material.toggle(c, "FilterChip", weekday == day, ScheduleUi.fn(() -> onDateChanged.invoke(weekday)), null, true).text = (String) dayLabels.get(i);
                }
            });
            // The failure row needs both the kind and the message; when either is null nothing is
            // shown.
            if (error != null && message != null) {
                ScheduleComposables.ClassLabelRow(message, error, new ActionSlot(onRetry), new ActionSlot(onContinue), (Composer2) c, 0);
            }
        });
    }
}
