/*
 * Renders the main screen's tabs and the task and course pages, using layout helpers that wrap
 * Runnables as Material content and click callbacks. Each tab reads the snapshot, navigator and
 * context from composition locals once per pass and builds its rows from them. Clicks either
 * navigate to routes or record changes through the change sink. The timetable tab keeps its week
 * offset in remembered state, and detail picks its page by the type of the item the route's id
 * finds.
 */
package unnamed;

import android.content.Context;

import app.synotec.GokeApp;
import app.synotec.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main screen's tabs (today, todo, timetable, parcels) and the task and course pages: lists of
 * the repository's snapshot, each row opening its page.
 */
public final class Screens {
    private Screens() {
    }

    /**
     * Reads the Android Context from the composition local, so it must be called during
     * composition.
     */
    static Context context(Composer composer) {
        return (Context) composer.consume(CompositionLocals.localContext);
    }

    /**
     * The composer and changed arguments are ignored because the body closes over the composer it
     * needs.
     */
    static ContentLambda2 slot(Runnable body) {
        return (composer, changed) -> {
            body.run();
            return Unit.INSTANCE;
        };
    }

    static Function0 click(Runnable action) {
        return () -> {
            action.run();
            return Unit.INSTANCE;
        };
    }

    static void column(Composer composer, Runnable body) {
        Material.layout(composer, "Column", EmptyModifier.INSTANCE, null, slot(body));
    }

    static void row(Composer composer, Runnable body) {
        Material.layout(composer, "Row", EmptyModifier.INSTANCE, null, slot(body));
    }

    static void text(Composer composer, String text) {
        Material.text(composer, text, EmptyModifier.INSTANCE, null);
    }

    static void button(Composer composer, String label, Runnable onClick) {
        Material.button(composer, "TextButton", click(onClick), EmptyModifier.INSTANCE, true, null,
                slot(() -> text(composer, label)));
    }

    /** A list row showing the texts; a click runs onClick when there is one. */
    static void item(Composer composer, Runnable onClick, String... texts) {
        Material.button(composer, "ListItem", onClick == null ? null : click(onClick), EmptyModifier.INSTANCE, true, null,
                slot(() -> {
                    for (String text : texts) {
                        // Null or empty texts are skipped, so optional parts such as a missing
                        // room or the ongoing marker leave no blank line.
                        if (text != null && !text.isEmpty()) {
                            text(composer, text);
                        }
                    }
                }));
    }

    /** A page opened over the main screen: a bar with back and the title, then the body. */
    public static void page(Composer composer, String title, Action onBack, Runnable body) {
        column(composer, () -> {
            row(composer, () -> {
                button(composer, context(composer).getString(R.string.nav_back), onBack::invoke);
                text(composer, title);
            });
            // A null body gives a page with only its bar, as the not-found page uses.
            if (body != null) {
                body.run();
            }
        });
    }

    static AppSnapshot snapshot(Composer composer) {
        // Collects the repository's snapshot flow as state and returns its current value, so each
        // pass draws the latest snapshot.
        return (AppSnapshot) Effects.collectAsState(((GokeApp) composer.consume(AppLocals.LOCAL_APP)).getRepo().snapshot, composer).getValue();
    }

    static Navigator navigator(Composer composer) {
        return (Navigator) composer.consume(AppLocals.LOCAL_NAVIGATOR);
    }

    /** The content of the main screen's tab. */
    public static void tab(Screen tab, Composer composer) {
        // Context, snapshot, navigator and today are read once at the top of the pass; every
        // branch below closes over these values.
        Context context = context(composer);
        AppSnapshot snapshot = snapshot(composer);
        Navigator navigator = navigator(composer);
        LocalDate today = LocalDate.now();
        column(composer, () -> {
            switch (tab) {
                case TODAY: {
                    // EventItem takes a task's block as a TaskSpan and a task due that day as a TaskEntry.
                    ArrayList<Object> entries = new ArrayList<>();
                    for (Object entry : Timeline.entriesFor(snapshot, today, Timeline.ALL)) {
                        // A TaskOccurrence becomes a zero-length TaskEntry whose start and end are
                        // both its time; a task due at 18:00 gives 18:00 to 18:00. Other entries
                        // pass through.
                        entries.add(entry instanceof TaskEntry ? new TaskSpan(((TaskEntry) entry).item, ((TaskEntry) entry).start, ((TaskEntry) entry).end)
                                : entry instanceof TaskOccurrence ? new TaskEntry(((TaskOccurrence) entry).task, ((TaskOccurrence) entry).time, ((TaskOccurrence) entry).time, ((TaskOccurrence) entry).timed) : entry);
                    }
                    if (entries.isEmpty()) {
                        text(composer, context.getString(R.string.widget_today_empty));
                    }
                    // The event whose sheet is open.
                    MutableState opened = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(null));
                    CourseListContent day = new CourseListContent(entries, LocalDateTime.now(), new DisplayState(true), navigator,
                            composer.consume(AppLocals.LOCAL_CHANGE_SINK), snapshot, context, opened, 1);
                    EventEntry shown = null;
                    // Each row is rendered by calling the list content with its index. The same
                    // pass finds the EventEntry whose event equals the opened value, with the last
                    // match winning. shown stays null when nothing is open or nothing matches.
                    for (int i = 0; i < entries.size(); i++) {
                        day.invoke(null, i, composer, 0);
                        if (entries.get(i) instanceof EventEntry && ((EventEntry) entries.get(i)).event.equals(opened.getValue())) {
                            shown = (EventEntry) entries.get(i);
                        }
                    }
                    SemesterComposables.EventDetailSheet(shown, (SemesterSource) snapshot, new DismissAction(opened, 0), composer, 0);
                    break;
                }
                case TODO: {
                    button(composer, context.getString(R.string.nav_add_task), () -> navigator.navigate(new AddTaskRoute("")));
                    TaskScreens.taskList((GokeApp) composer.consume(AppLocals.LOCAL_APP),
                            (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK), composer);
                    break;
                }
                case TIMETABLE: {
                    // The week shown (weeks from this one), led by its teaching week and, this week, the period now on.
                    MutableState shift = (MutableState) composer.remember(() -> StateFactory.mutableStateOf(0));
                    // 0 is the current week; negative values are earlier weeks.
                    int weeks = (Integer) shift.getValue();
                    // with(MONDAY) moves within the ISO week, so a Sunday goes back six days; a
                    // shift of -1 then subtracts seven more.
                    LocalDate monday = today.with(DayOfWeek.MONDAY).plusWeeks(weeks);
                    LocalDateTime now = LocalDateTime.now();
                    SemesterInfo semester = snapshot.definiteSemester();
                    if (semester != null) {
                        SemesterComposables.SemesterCard(semester, composer, 0);
                    }
                    StringBuilder heading = new StringBuilder(semester == null ? "" : context.getString(R.string.week_n, new SemesterCalendar(semester).weekOf(monday)));
                    for (Period period : semester == null ? DefaultSchedules.STANDARD : semester.schedule) {
                        // Only the current week marks a period. Start is inclusive and end
                        // exclusive, so at exactly a period's end it is no longer on, and
                        // overlapping periods each append their own marker.
                        if (weeks == 0 && !now.toLocalTime().isBefore(period.start) && now.toLocalTime().isBefore(period.end)) {
                            heading.append(' ').append(context.getString(R.string.timetable_now, context.getString(R.string.period_n, period.number)));
                        }
                    }
                    row(composer, () -> {
                        // weeks is the value read in this pass, so each click moves one week from
                        // the week shown.
                        button(composer, context.getString(R.string.timetable_prev_week), () -> shift.setValue(weeks - 1));
                        text(composer, heading.toString());
                        button(composer, context.getString(R.string.timetable_next_week), () -> shift.setValue(weeks + 1));
                        button(composer, context.getString(R.string.calendar_page), () -> navigator.navigate(CalendarPageRoute.INSTANCE));
                    });
                    boolean none = true;
                    // Days 0 to 6 run Monday to Sunday of the shown week; none stays true only if
                    // no day has a session.
                    for (int day = 0; day < 7; day++) {
                        LocalDate date = monday.plusDays(day);
                        for (CourseSession session : CourseSchedule.sessionsOn(snapshot, date)) {
                            none = false;
                            // The first text is the short weekday name in the Chinese locale plus
                            // the start time. The ongoing label appears only while startTime <=
                            // now < endTime; otherwise it is null, which item skips.
                            item(composer, () -> navigator.navigate(new CourseRoute(session.course.id)),
                                    date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA) + " " + DateFormatter.formatTime(session.startTime),
                                    session.course.name, session.room,
                                    now.isBefore(session.startTime) || !now.isBefore(session.endTime) ? null : context.getString(R.string.widget_ongoing));
                        }
                    }
                    if (none) {
                        text(composer, context.getString(R.string.nav_timetable_empty));
                    }
                    break;
                }
                default: {
                    // The parcels as the parcel widget lists them.
                    List rows = WidgetUpdater2.collectParcels(context, LocalDateTime.now());
                    if (rows.isEmpty()) {
                        text(composer, context.getString(R.string.widget_parcel_empty));
                    }
                    // One check action serves every row and holds the change sink, the snapshot
                    // and the time taken here.
                    DayTaskCheckAction done = new DayTaskCheckAction((ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK), (SemesterSource) snapshot, LocalDateTime.now(), context, 0);
                    for (Object row : rows) {
                        // Each parcel row is drawn as its task, found by the row's id in the
                        // snapshot, with the row's due text.
                        RowComposables.renderTaskRow((ItemState) snapshot.find(((ParcelRow) row).id), done, new OpenTaskAction(navigator, 2), ((ParcelRow) row).dueText,
                                null, (Composer2) composer, 0, 16);
                    }
                }
            }
        });
    }

    /** The page of a task (TaskRoute) or a course (CourseRoute). */
    public static void detail(Object route, Action onBack, Composer composer) {
        Context context = context(composer);
        // Any route that is not a TaskRoute is cast to CourseRoute, so only those two route types
        // may be passed. The page is chosen by the type of the item found, not by the route.
        SyncItem found = snapshot(composer).find(route instanceof TaskRoute ? ((TaskRoute) route).getId() : ((CourseRoute) route).getId());
        if (found instanceof ItemState) {
            ItemState task = (ItemState) found;
            page(composer, task.title, onBack, () -> {
                // The due line appears only when there is a due value; the third argument is true
                // when the task has no time.
                if (task.due != null) {
                    text(composer, context.getString(R.string.nav_due, DateFormatter.formatDue(context, task.due, !task.hasTime, LocalDate.now())));
                }
                if (task.done) {
                    text(composer, context.getString(R.string.nav_done));
                }
                // A pickup code gives a row with its label and copy button; a null code shows
                // neither.
                String code = ScheduleComposables.pickupCodeOf(task);
                if (code != null) {
                    row(composer, () -> {
                        RowComposables.renderParcelCodeLabel(code, task.done, true, null, 0.0F, (Composer2) composer, 0, 16);
                        RowComposables.renderParcelCodeButton(code, null, 0.0F, (Composer2) composer, 0, 4);
                    });
                }
                if (!task.note.isEmpty()) {
                    text(composer, task.note);
                }
                TaskScreens.attachments(composer, context, (ChangeSink) composer.consume(AppLocals.LOCAL_CHANGE_SINK), task);
                ConflictSection.show(task, composer);
            });
        } else if (found instanceof Course) {
            Course course = (Course) found;
            page(composer, course.name, onBack, () -> {
                // Teacher and room lines appear only when non-empty, each as the localized label,
                // a space and the value.
                if (!course.teacher.isEmpty()) {
                    text(composer, context.getString(R.string.label_teacher) + " " + course.teacher);
                }
                if (!course.location.isEmpty()) {
                    text(composer, context.getString(R.string.label_room) + " " + course.location);
                }
                CourseSlotEditor.slots(course, composer);
            });
        } else {
            // Ids that find nothing, or find an item of another type, give a page with only the
            // not-found title and back.
            page(composer, context.getString(R.string.nav_not_found), onBack, null);
        }
    }
}
