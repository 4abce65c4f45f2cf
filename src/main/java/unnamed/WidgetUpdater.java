/*
 * Turns the semester's timetable, events and tasks into Android home-screen widget content and
 * keeps it current. getTodoItems and getTodayItems filter and cap the data into row objects, and
 * the build*Views methods fill RemoteViews layouts and wire their tap intents. updateWidgets and
 * updateTodoWidgets push those views to every placed widget, and the schedule*Tick methods set an
 * alarm for the next class or task boundary so the widget is rebuilt then. The only instance state
 * is kind, which picks the widget family in updateWidgets and the text in toString. The class also
 * holds snapshot helpers, where enterNonObservableSnapshot is paired with a later restoreSnapshot,
 * plus small interface callbacks for result logging and value selection.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import app.synotec.GokeApp;
import app.synotec.MainActivity;
import app.synotec.R;
import app.synotec.widget.ScheduleWidgetProvider;
import app.synotec.widget.TodayWidgetProvider;
import app.synotec.widget.TodayWidgetService;
import app.synotec.widget.TodoWidgetProvider;
import app.synotec.widget.TodoWidgetService;
import app.synotec.widget.WidgetActionActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.text.CharsKt;

public class WidgetUpdater implements DiagnosticCallback, BranchSelector, CodeSource, DiagnosticSource {
    /**
     * Static, so one value is shared by every caller of the class.
     */
    public static WidgetUpdater instance;
    /**
     * Set once per object; 10 selects the schedule widgets in updateWidgets, and 7, 8, 9, 13, 14
     * and 16 select fixed forms in toString.
     */
    public final int kind;

    public WidgetUpdater(int kind) {
        this.kind = kind;
    }

    /**
     * The extra argument is not stored, so the object behaves exactly like one built from kind
     * alone.
     */
    public WidgetUpdater(int kind, Object extra) {
        this.kind = kind;
    }

    public static List getTodoItems(Context context, LocalDateTime now) {
        GokeApp app = ContextHolder.getApp(context);
        // When to-do is disabled, the widget gets EmptyList.INSTANCE in place of items.
        if (!(Boolean) app.getRepo().todoEnabled.flow.getValue()) {
            return EmptyList.INSTANCE;
        }
        // resolved() is applied once, and its entries, info, due hour and due minute are all read
        // from that same resolved value below.
        SemesterSource semester = ((SemesterSource) app.getRepo().semester.flow.getValue()).resolved();
        List items = semester.entries;
        // TaskQueries does the bucketing against now; the done flag is checked here for each
        // candidate.
        Iterable overdueCandidates = TaskQueries.inBucket(items, DueBucket.OVERDUE, now);
        ArrayList overdue = new ArrayList<>();
        for (Object element : overdueCandidates) {
            if (!((ItemState) element).done) {
                overdue.add(element);
            }
        }
        Iterable todayCandidates = TaskQueries.inBucket(items, DueBucket.TODAY, now);
        ArrayList dueToday = new ArrayList<>();
        for (Object element : todayCandidates) {
            ItemState item = (ItemState) element;
            // A task that lands in both buckets is kept only in the overdue list, so it cannot
            // appear twice.
            if (!item.done && !overdue.contains(item)) {
                dueToday.add(element);
            }
        }
        LocalDate today = now.toLocalDate();
        // Overdue items come first in the concatenation, so the cap of 40 trims today's items
        // before overdue ones: 30 overdue and 15 due today give all 30 overdue plus the first 10
        // due today.
        Iterable visible = CollectionUtils.take(CollectionUtils.plus(overdue, dueToday), 40);
        // The initial capacity is the size of visible when it is a collection, otherwise 10.
        ArrayList result = new ArrayList<>(Objects2.collectionSizeOrDefault(visible, 10));
        for (ItemState item : (Iterable<ItemState>) visible) {
            // The due date-time is derived from the item, the semester info and the semester's
            // default due hour and minute; it can be null, and then no due text is shown.
            LocalDateTime computeTime = TaskQueries.dueDateTime(item, semester.info(), semester.dueHour, semester.dueMinute, now);
            String bundleTag = WidgetSupport.parcelLabel(item);
            // Items with a parcel label take parcelDetail as their title and, per the check below,
            // get no due text even when a due time exists.
            String itemTitle = bundleTag != null ? WidgetSupport.parcelDetail(context, item) : item.title;
            String itemId = item.id;
            String str = null;
            if (bundleTag == null && computeTime != null) {
                boolean allDay = item.allDay;
                str = DateFormatter.formatDue(context, computeTime, allDay, today);
            }
            int color = item.color;
            // The overdue flag comes from list membership, not from comparing the due time with
            // now.
            boolean isOverdue = overdue.contains(item);
            result.add(new TodoWidgetItem(itemId, itemTitle, bundleTag, str, color, isOverdue));
        }
        return result;
    }

    /**
     * Builds the today widget's rows: the day's timeline from ScheduleExpander, pruned to what is
     * still relevant at now, mapped to TodayWidgetItem rows whose keys carry a type prefix, then
     * open parcel tasks not already listed, capped at 40 rows. Returns null when an entry of an
     * unknown type is met.
     */
    public static List getTodayItems(Context context, SemesterSource source, WidgetSettings settings, LocalDateTime now) {
        SemesterSource semester = source.resolved();
        LocalDate today = now.toLocalDate();
        // expand receives the resolved semester, today's date and the timeline filter from
        // settings; its order is kept through both passes below.
        Iterable expanded = ScheduleExpander.expand(semester, today, settings.timelineFilter);
        ArrayList pending = new ArrayList<>();
        for (Object element : expanded) {
            TimelineEntry item = (TimelineEntry) element;
            boolean keep;
            // Keeps timetable entries that have not ended and tasks that are not done; events are
            // always kept. Any other TimelineEntry type stops the method here: Nothing.fail() is called and
            // null is returned.
            if (item instanceof TimetableEntry) {
                // A class ending exactly at now is dropped, because isAfter is strict.
                keep = ((TimetableEntry) item).slot.end.isAfter(now);
            } else if (item instanceof TaskOccurrence) {
                keep = !((TaskOccurrence) item).task.done;
            } else if (!(item instanceof TaskSpan)) {
                if (!(item instanceof EventOccurrence)) {
                    Nothing.fail();
                    return null;
                }
                keep = true;
            } else {
                keep = !((TaskSpan) item).task.done;
            }
            if (keep) {
                pending.add(element);
            }
        }
        // Collects the ids of tasks that got a span or due row, so the parcel pass below does not
        // list them again.
        HashSet shownTaskIds = new HashSet<>();
        ArrayList rows = new ArrayList<>();
        int size = pending.size();
        int index = 0;
        // Rows are appended in the same order as pending, so the widget follows timeline order.
        while (index < size) {
            Object element = pending.get(index);
            index++;
            TimelineEntry item = (TimelineEntry) element;
            if (item instanceof TimetableEntry) {
                TimetableSlot slot = ((TimetableEntry) item).slot;
                LocalDateTime start = slot.start;
                LocalDateTime end = slot.end;
                CourseInfo course = slot.course;
                String courseId = course.id;
                // Ongoing means start is at or before now and end is strictly after it: a class
                // from 10:00 to 11:30 is ongoing at 10:00 and at 11:29 but not at 11:30.
                boolean ongoing = !start.isAfter(now) && end.isAfter(now);
                String location = slot.location;
                if (StringOps.isBlank(location)) {
                    location = null;
                }
                // Joins the non-null parts with " · "; a blank location counts as absent, so a
                // blank location with the class ongoing gives just the ongoing text.
                String meta = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{location, ongoing ? context.getString(R.string.widget_ongoing) : null}),
                        " · ", null, null, null, 62);
                // With neither location nor ongoing text, the line shows an en dash and the end
                // time instead, such as "–11:30" for a class ending at 11:30.
                if (meta.length() == 0) {
                    meta = "\u2013".concat(DateFormatter.formatTime(end));
                }
                // The key joins course id and start time, so two classes of the same course on one
                // day get different keys.
                String key = "c_" + courseId + "_" + start;
                String startText = DateFormatter.formatTime(start);
                // The row's link uses the course authority with the course id as its only path
                // segment.
                Uri uri = new Uri.Builder().scheme("goke").authority("course").appendPath(courseId).build();
                Integer startSlot = slot.startSlot;
                Integer endSlot = slot.endSlot;
                // Slot date, start slot and end slot are passed only for class rows; the other row
                // kinds pass null in those positions.
                rows.add(new TodayWidgetItem(key, startText, course.name, meta, null, course.colorIndex, 0, false, ongoing, null,
                        uri.toString(), course.id, null, slot.date.toString(), startSlot, endSlot, 4096));
            } else if (item instanceof EventOccurrence) {
                EventOccurrence occurrence = (EventOccurrence) item;
                boolean allDay = occurrence.allDay;
                LocalDateTime start = occurrence.start;
                CalendarEvent event = occurrence.event;
                // All-day events are never marked ongoing and show the all-day text in place of a
                // start time.
                boolean ongoing = !allDay && !start.isAfter(now) && occurrence.end.isAfter(now);
                // Event keys join event id and start, so occurrences of one event at different
                // starts get distinct keys.
                String key = "e_" + event.id + "_" + start;
                String startText = allDay ? context.getString(R.string.all_day) : DateFormatter.formatTime(start);
                // eventDetail supplies the secondary line, and the row's link opens the today view
                // rather than a link specific to the event.
                String detail = WidgetSupport.eventDetail(context, event);
                Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
                rows.add(new TodayWidgetItem(key, startText, event.title, detail, null, event.color, 0, false, ongoing, null,
                        uri.toString(), null, event.id, null, null, null, 59392));
            } else if (item instanceof TaskSpan) {
                TaskSpan span = (TaskSpan) item;
                LocalDateTime end = span.end;
                LocalDateTime start = span.start;
                ItemState task = span.task;
                String taskId = task.id;
                // Recorded before the row is built so the parcel pass skips this task.
                shownTaskIds.add(taskId);
                boolean ongoing = !start.isAfter(now) && end.isAfter(now);
                String tag = WidgetSupport.parcelLabel(task);
                String title = tag != null ? WidgetSupport.parcelDetail(context, task) : task.title;
                // A span's meta always starts with an en dash and the end time; the ongoing text
                // follows only while the span covers now, as "–14:00 · " plus that text.
                String meta = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{"\u2013".concat(DateFormatter.formatTime(end)),
                        ongoing ? context.getString(R.string.widget_ongoing) : null}), " · ", null, null, null, 62);
                String startText = DateFormatter.formatTime(start);
                Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(taskId).build();
                // Task keys carry only the task id plus a prefix, "b_" for spans, "t_" for due
                // rows and "p_" for parcels, so rows of different kinds for one task keep distinct
                // keys.
                rows.add(new TodayWidgetItem("b_" + taskId, startText, title, meta, tag, -1, task.color, false, ongoing, taskId,
                        uri.toString(), null, null, null, null, null, 63488));
            } else {
                if (!(item instanceof TaskOccurrence)) {
                    Nothing.fail();
                    return null;
                }
                TaskOccurrence occurrence = (TaskOccurrence) item;
                LocalDateTime dueTime = occurrence.time;
                boolean timed = occurrence.timed;
                ItemState task = occurrence.task;
                String taskId = task.id;
                shownTaskIds.add(taskId);
                String tag = WidgetSupport.parcelLabel(task);
                String title = tag != null ? WidgetSupport.parcelDetail(context, task) : task.title;
                // Only timed tasks can be overdue; a timed task due 09:00 is overdue at 09:01 but
                // not at 09:00.
                boolean isOverdue = timed && dueTime.isBefore(now);
                String timeText;
                if (timed) {
                    timeText = DateFormatter.formatTime(dueTime);
                } else {
                    // Untimed tasks show the to-do tab's label in the time column.
                    timeText = context.getString(R.string.tab_todo);
                }
                Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(taskId).build();
                rows.add(new TodayWidgetItem("t_" + taskId, timeText, title, null, tag, -1, task.color, isOverdue, false, taskId,
                        uri.toString(), null, null, null, null, null, 63488));
            }
        }
        // Open parcels not already listed above
        ArrayList tasks = TaskQueries.sorted(semester.entries);
        // TaskQueries.sorted sets the order of the parcel rows appended after the timeline rows.
        int taskCount = tasks.size();
        int taskIndex = 0;
        while (taskIndex < taskCount) {
            Object element = tasks.get(taskIndex);
            taskIndex++;
            ItemState task = (ItemState) element;
            boolean done = task.done;
            String taskId = task.id;
            // A task qualifies when it is undone, was not listed above, and either has the PARCEL
            // type or yields a parcel label.
            if (!done && !shownTaskIds.contains(taskId) && (task.type == TaskType.PARCEL || WidgetSupport.parcelLabel(task) != null)) {
                String tag = WidgetSupport.parcelLabel(task);
                // Parcel rows put a fixed parcel heading in the time column and the parcel detail
                // as the title.
                String title = context.getString(R.string.widget_parcel_title);
                String name = WidgetSupport.parcelDetail(context, task);
                Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(taskId).build();
                rows.add(new TodayWidgetItem("p_" + taskId, title, name, null, tag, -1, task.color, false, false, taskId,
                        uri.toString(), null, null, null, null, null, 63488));
            }
        }
        // The cap is applied after parcel rows are appended, so with 38 timeline rows only the
        // first 2 parcel rows remain.
        return CollectionUtils.take(rows, 40);
    }

    // kind 10 drives the schedule widgets, any other kind the today widgets
    public void updateWidgets(Context context, SemesterSource source, WidgetSettings settings) {
        // In both branches nothing happens, not even an alarm, when no widget of that provider is
        // placed.
        switch (kind) {
            case 10: {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, ScheduleWidgetProvider.class));
                if (appWidgetIds.length != 0) {
                    // One RemoteViews is built and sent to every schedule widget, since
                    // buildScheduleViews takes no widget id.
                    RemoteViews views = buildScheduleViews(this, context, source, settings);
                    int length = appWidgetIds.length;
                    for (int i = 0; i < length; i++) {
                        widgetManager.updateAppWidget(appWidgetIds[i], views);
                    }
                    // The next refresh alarm is set only after the views have been pushed.
                    scheduleScheduleTick(this, context, source, settings);
                }
                return;
            }
            default: {
                AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, TodayWidgetProvider.class));
                if (appWidgetIds.length != 0) {
                    int length = appWidgetIds.length;
                    for (int i = 0; i < length; i++) {
                        int appWidgetId = appWidgetIds[i];
                        // Today views are built per id because the list adapter URI and the
                        // template request code both include the widget id.
                        widgetManager.updateAppWidget(appWidgetId, buildTodayViews(this, context, appWidgetId, source, settings));
                    }
                    // Asks each widget's list to reload its rows from the adapter service, so list
                    // content follows the fresh data and not only the frame.
                    widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.today_list);
                    scheduleTodayTick(this, context, source, settings);
                }
                return;
            }
        }
    }

    /**
     * Pushes freshly built to-do views to every placed to-do widget and asks their lists to
     * reload; it returns at once when none is placed, and it sets no alarm.
     */
    public void updateTodoWidgets(Context context) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, TodoWidgetProvider.class));
        if (appWidgetIds.length == 0) {
            return;
        }
        for (int appWidgetId : appWidgetIds) {
            widgetManager.updateAppWidget(appWidgetId, buildTodoViews(this, context, appWidgetId));
        }
        widgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list);
    }

    /**
     * Builds the today widget frame for one widget id: date title, optional teaching-week label,
     * the list adapter bound to TodayWidgetService, and tap targets. The rows themselves are
     * supplied through the adapter, not by this method.
     */
    public static RemoteViews buildTodayViews(WidgetUpdater updater, Context ctx, int appWidgetId, SemesterSource source, WidgetSettings settings) {
        LocalDateTime now = LocalDateTime.now();
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_today);
        LocalDate today = now.toLocalDate();
        views.setTextViewText(R.id.widget_title, DateFormatter.dayTitle(ctx, today));
        String weekLabel = null;
        SemesterInfo info;
        if (source != null) {
            // A null source leaves info null, so no week label is shown.
            info = source.resolved().info();
        } else {
            info = null;
        }
        if (info != null) {
            LocalDate monday = info.startDate.with(DayOfWeek.MONDAY);
            CollectionUtils.sortedWith(info.overrides, new EntryComparator(27));
            // Counts whole weeks from the Monday of the start date's week: 9 days after that
            // Monday gives floorDiv(9, 7) + 1 = 2, while 3 days before it gives floorDiv(-3, 7) +
            // 1 = 0, which hides the label.
            int week = (int) Math.floorDiv(ChronoUnit.DAYS.between(monday, today), 7L) + 1;
            // Weeks outside 1 through weekCount hide both the label and its separator.
            if (1 <= week && week <= info.weekCount) {
                weekLabel = ctx.getString(R.string.week_n, Integer.valueOf(week));
            }
        }
        if (weekLabel == null) {
            views.setViewVisibility(R.id.today_week_sep, View.GONE);
            views.setViewVisibility(R.id.today_week, View.GONE);
        } else {
            views.setViewVisibility(R.id.today_week_sep, View.VISIBLE);
            views.setViewVisibility(R.id.today_week, View.VISIBLE);
            views.setTextViewText(R.id.today_week, weekLabel);
        }
        views.setRemoteAdapter(R.id.today_list,
                new Intent(ctx, TodayWidgetService.class).setData(Uri.parse("goke://widget/today/" + appWidgetId)));
        views.setEmptyView(R.id.today_list, R.id.today_empty);
        // The template is mutable so each row's fill-in intent can add its own data; request code
        // 200 plus the id keeps templates of different widgets apart, for example 205 for widget
        // 5.
        views.setPendingIntentTemplate(R.id.today_list,
                PendingIntent.getActivity(ctx, appWidgetId + 200, new Intent(ctx, WidgetActionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
        // Header, empty view and root share this one PendingIntent opening the today view, with
        // request code 20.
        PendingIntent viewPending = WidgetSupport.viewPendingIntent(ctx, 20, uri);
        views.setOnClickPendingIntent(R.id.today_header, viewPending);
        views.setOnClickPendingIntent(R.id.today_empty, viewPending);
        views.setOnClickPendingIntent(R.id.widget_root, viewPending);
        // The add button uses request code 21, so it does not collide with the view intent.
        views.setOnClickPendingIntent(R.id.today_add, WidgetSupport.overlayPendingIntent(ctx, 21, OverlayIntents.addItemIntent(ctx)));
        return views;
    }

    /**
     * Sets a one-shot alarm for the next moment the today widget's content changes: the earliest
     * start or end after now among today's classes and undone task spans.
     */
    public static void scheduleTodayTick(WidgetUpdater updater, Context ctx, SemesterSource source, WidgetSettings settings) {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        Iterable expanded = ScheduleExpander.expand(source, today, settings.timelineFilter);
        ArrayList boundaries = new ArrayList<>();
        for (TimelineEntry item : (Iterable<TimelineEntry>) expanded) {
            List itemTimes;
            // Each class contributes both its start and its end.
            if (item instanceof TimetableEntry) {
                LocalDateTime[] pair = new LocalDateTime[2];
                TimetableSlot slot = ((TimetableEntry) item).slot;
                pair[0] = slot.start;
                pair[1] = slot.end;
                itemTimes = Objects2.listOf(pair);
            } else {
                // Events and due-time task entries add no boundary, and done spans add none
                // either, so their times never trigger a refresh.
                boolean isSpan = item instanceof TaskSpan;
                EmptyList none = EmptyList.INSTANCE;
                if (isSpan) {
                    TaskSpan span = (TaskSpan) item;
                    if (!span.task.done) {
                        itemTimes = Objects2.listOf(new LocalDateTime[]{span.start, span.end});
                    } else {
                        itemTimes = none;
                    }
                } else {
                    itemTimes = none;
                }
            }
            CollectionUtils.addAll(boundaries, itemTimes);
        }
        ArrayList upcoming = new ArrayList<>();
        int size = boundaries.size();
        int i = 0;
        while (i < size) {
            Object element = boundaries.get(i);
            i++;
            // Boundaries equal to now are skipped. Example: classes 08:00–09:30 and 10:00–11:30
            // checked at 09:45 leave 10:00 and 11:30, and 10:00 is chosen.
            if (((LocalDateTime) element).isAfter(now)) {
                upcoming.add(element);
            }
        }
        LocalDateTime next = (LocalDateTime) CollectionUtils.minOrNull(upcoming);
        // When no boundary lies after now, minOrNull yields null and the refresh falls to 00:01 of the
        // next day, so the date title and week label roll over. At 23:10 with nothing left, the
        // alarm is set for 00:01 tomorrow.
        LocalDateTime when = next == null ? now.toLocalDate().plusDays(1L).atStartOfDay().plusMinutes(1L) : next;
        // Request code 17 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so
        // AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent pending = PendingIntent.getBroadcast(ctx, 17,
                new Intent(ctx, TodayWidgetProvider.class).setAction(TodayWidgetProvider.TICK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The local date-time is read in the system default zone; an RTC alarm does not wake the
        // device, so the refresh waits until it is awake.
        mgr.set(AlarmManager.RTC, when.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), pending);
    }

    /**
     * Builds the schedule widget directly, filling up to six fixed rows of today's classes in
     * place, plus a week label, an empty text, a "more" counter and all tap targets. No list
     * adapter is used.
     */
    public static RemoteViews buildScheduleViews(WidgetUpdater updater, Context ctx, SemesterSource source, WidgetSettings settings) {
        LocalDateTime now = LocalDateTime.now();
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_schedule);
        LocalDate today = now.toLocalDate();
        SemesterSource semester;
        if (source != null) {
            semester = source.resolved();
        } else {
            semester = null;
        }
        views.setTextViewText(R.id.sched_title, DateFormatter.dayTitle(ctx, today));
        SemesterInfo info;
        if (semester != null) {
            info = semester.info();
        } else {
            info = null;
        }
        String weekLabel;
        if (info != null) {
            LocalDate monday = info.startDate.with(DayOfWeek.MONDAY);
            CollectionUtils.sortedWith(info.overrides, new EntryComparator(27));
            int week = (int) Math.floorDiv(ChronoUnit.DAYS.between(monday, today), 7L) + 1;
            if (1 <= week && week <= info.weekCount) {
                weekLabel = ctx.getString(R.string.week_n, Integer.valueOf(week));
            } else {
                weekLabel = null;
            }
        } else {
            weekLabel = null;
        }
        if (weekLabel == null) {
            views.setViewVisibility(R.id.sched_week, View.GONE);
        } else {
            views.setViewVisibility(R.id.sched_week, View.VISIBLE);
            views.setTextViewText(R.id.sched_week, weekLabel);
        }
        List entries;
        if (semester != null) {
            Iterable expanded = ScheduleExpander.expand(semester, today, settings.timelineFilter);
            ArrayList timetable = new ArrayList<>();
            // entries refers to the list being filled, so after the loop it holds only the
            // TimetableEntry items, in expand order.
            entries = timetable;
            for (Object element : expanded) {
                if (element instanceof TimetableEntry) {
                    timetable.add(element);
                }
            }
        } else {
            entries = null;
        }
        if (entries == null) {
            entries = EmptyList.INSTANCE;
        }
        // The five arrays are parallel by row index: index i names the row container and its time,
        // end, name and meta views.
        int[] rows = {R.id.sched_row0, R.id.sched_row1, R.id.sched_row2, R.id.sched_row3, R.id.sched_row4, R.id.sched_row5};
        int[] times = {R.id.sched_time0, R.id.sched_time1, R.id.sched_time2, R.id.sched_time3, R.id.sched_time4, R.id.sched_time5};
        int[] ends = {R.id.sched_end0, R.id.sched_end1, R.id.sched_end2, R.id.sched_end3, R.id.sched_end4, R.id.sched_end5};
        int[] names = {R.id.sched_name0, R.id.sched_name1, R.id.sched_name2, R.id.sched_name3, R.id.sched_name4, R.id.sched_name5};
        int[] metas = {R.id.sched_meta0, R.id.sched_meta1, R.id.sched_meta2, R.id.sched_meta3, R.id.sched_meta4, R.id.sched_meta5};
        // The empty view depends on all of today's classes, including ones that have ended, not
        // only upcoming ones.
        if (entries.isEmpty()) {
            views.setViewVisibility(R.id.sched_empty, View.VISIBLE);
            String str = "";
            // With no source at all the empty view is still shown, but with no text.
            if (source != null) {
                str = ctx.getString(R.string.widget_schedule_empty);
            }
            views.setTextViewText(R.id.sched_empty, str);
        } else {
            views.setViewVisibility(R.id.sched_empty, View.GONE);
        }
        ArrayList upcoming = new ArrayList<>();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            // Classes ending exactly now count as ended.
            if (((TimetableEntry) element).slot.end.isAfter(now)) {
                upcoming.add(element);
            }
        }
        // Rows show classes that have not ended. When every class today has ended, a list built by
        // takeLast(6) of all entries is used instead.
        List remaining = CollectionUtils.take(upcoming.isEmpty() ? CollectionUtils.takeLast(6, entries) : upcoming, 6);
        // Header, empty text, "more" label and root share this one PendingIntent, with request
        // code 40, opening MainActivity on the timetable link.
        Uri uri = new Uri.Builder().scheme("goke").authority("timetable").build();
        PendingIntent tapPending = PendingIntent.getActivity(ctx, 40,
                new Intent(Intent.ACTION_VIEW, uri, ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Slots beyond the number of shown classes are hidden: with three classes shown, rows 3 to
        // 5 are GONE.
        for (int i = 0; i < 6; i++) {
            TimetableEntry entry = (TimetableEntry) CollectionUtils.getOrNull(i, remaining);
            if (entry == null) {
                views.setViewVisibility(rows[i], View.GONE);
            } else {
                TimetableSlot slot = entry.slot;
                LocalDateTime start = slot.start;
                LocalDateTime end = slot.end;
                CourseInfo course = slot.course;
                int colorIndex = course.colorIndex;
                boolean ongoing = !start.isAfter(now) && end.isAfter(now);
                views.setViewVisibility(rows[i], View.VISIBLE);
                // floorMod keeps the palette index between 0 and 7 for any colorIndex, so 9 maps
                // to 1 and -1 maps to 7.
                views.setInt(rows[i], "setBackgroundResource",
                        ongoing ? R.drawable.widget_row_now_bg : WidgetSupport.rowBackgrounds[Math.floorMod(colorIndex, 8)]);
                int fg = ctx.getColor(ongoing ? R.color.widget_now_fg : WidgetSupport.rowForegrounds[Math.floorMod(colorIndex, 8)]);
                views.setTextColor(times[i], fg);
                // Masking with 16777215 keeps the color's low 24 bits and the OR sets the top byte
                // to that of -872415232, so end time and meta keep fg's RGB channels with a fixed
                // alpha.
                views.setTextColor(ends[i], ((fg & 16777215) | (-872415232)));
                views.setTextColor(names[i], fg);
                views.setTextColor(metas[i], ((fg & 16777215) | (-872415232)));
                views.setTextViewText(times[i], DateFormatter.formatTime(start));
                views.setTextViewText(ends[i], DateFormatter.formatTime(end));
                views.setTextViewText(names[i], course.name);
                String location = slot.location;
                if (StringOps.isBlank(location)) {
                    location = null;
                }
                String joined = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{location, ongoing ? ctx.getString(R.string.widget_ongoing) : null}),
                        " · ", null, null, null, 62);
                views.setTextViewText(metas[i], joined);
                int rowId = rows[i];
                // Each row gets request code 41 plus its index, 41 to 46, so the six rows keep
                // separate PendingIntents carrying their different course extras.
                PendingIntent itemPending = PendingIntent.getActivity(ctx, i + 41,
                        OverlayIntents.courseIntent(ctx, course.id, slot.date.toString(), Integer.valueOf(slot.startSlot),
                                Integer.valueOf(slot.endSlot)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(rowId, itemPending);
            }
        }
        // Counts every class that has not ended, including those beyond the six rows shown.
        int upcomingCount = 0;
        if (!entries.isEmpty()) {
            Iterator countIterator = entries.iterator();
            while (countIterator.hasNext()) {
                // The overflow branch runs only if the count wraps past Integer.MAX_VALUE.
                if (((TimetableEntry) countIterator.next()).slot.end.isAfter(now) && ++upcomingCount < 0) {
                    Objects2.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Example: 9 upcoming classes with 6 shown leaves 3 for the "more" label. When every class
        // has ended, upcomingCount is 0, so the result is zero or negative and the label is
        // hidden.
        int remCount = upcomingCount - remaining.size();
        if (remCount > 0) {
            views.setViewVisibility(R.id.sched_more, View.VISIBLE);
            views.setTextViewText(R.id.sched_more, ctx.getString(R.string.widget_schedule_more, Integer.valueOf(remCount)));
        } else {
            views.setViewVisibility(R.id.sched_more, View.GONE);
        }
        views.setOnClickPendingIntent(R.id.sched_header, tapPending);
        views.setOnClickPendingIntent(R.id.sched_empty, tapPending);
        views.setOnClickPendingIntent(R.id.sched_more, tapPending);
        views.setOnClickPendingIntent(R.id.widget_root, tapPending);
        return views;
    }

    /**
     * Same alarm logic as scheduleTodayTick, except that only class starts and ends count and the
     * broadcast goes to ScheduleWidgetProvider with request code 7, so the two widget types keep
     * separate alarms.
     */
    public static void scheduleScheduleTick(WidgetUpdater updater, Context ctx, SemesterSource source, WidgetSettings settings) {
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        Iterable expanded = ScheduleExpander.expand(source, today, settings.timelineFilter);
        ArrayList timetable = new ArrayList<>();
        for (Object element : expanded) {
            if (element instanceof TimetableEntry) {
                timetable.add(element);
            }
        }
        ArrayList boundaries = new ArrayList<>();
        int size = timetable.size();
        int i = 0;
        int entryIndex = 0;
        while (entryIndex < size) {
            LocalDateTime[] pair = new LocalDateTime[2];
            Object element = timetable.get(entryIndex);
            entryIndex++;
            TimetableSlot slot = ((TimetableEntry) element).slot;
            pair[0] = slot.start;
            pair[1] = slot.end;
            // Start and end are added for each class; only the minimum after now matters below.
            CollectionUtils.addAll(boundaries, Objects2.listOf(pair));
        }
        ArrayList upcoming = new ArrayList<>();
        int boundaryCount = boundaries.size();
        while (i < boundaryCount) {
            Object element = boundaries.get(i);
            i++;
            if (((LocalDateTime) element).isAfter(now)) {
                upcoming.add(element);
            }
        }
        LocalDateTime next = (LocalDateTime) CollectionUtils.minOrNull(upcoming);
        // As with the today tick, an empty upcoming list moves the refresh to 00:01 the next day.
        LocalDateTime when = next == null ? now.toLocalDate().plusDays(1L).atStartOfDay().plusMinutes(1L) : next;
        PendingIntent pending = PendingIntent.getBroadcast(ctx, 7,
                new Intent(ctx, ScheduleWidgetProvider.class).setAction(ScheduleWidgetProvider.TICK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, when.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), pending);
    }

    public static RemoteViews buildTodoViews(WidgetUpdater updater, Context ctx, int appWidgetId) {
        LocalDateTime now = LocalDateTime.now();
        RemoteViews views = new RemoteViews(ctx.getPackageName(), R.layout.widget_todo);
        // getTodoItems is called here only for its size, so the badge is capped at 40 and is 0
        // when to-do is disabled.
        int count = getTodoItems(ctx, now).size();
        views.setTextViewText(R.id.widget_title, ctx.getString(R.string.tab_todo));
        // A zero count hides the badge rather than showing 0.
        if (count > 0) {
            views.setViewVisibility(R.id.widget_count, View.VISIBLE);
            views.setTextViewText(R.id.widget_count, String.valueOf(count));
        } else {
            views.setViewVisibility(R.id.widget_count, View.GONE);
        }
        views.setRemoteAdapter(R.id.widget_list,
                new Intent(ctx, TodoWidgetService.class).setData(Uri.parse("goke://widget/todo/" + appWidgetId)));
        views.setEmptyView(R.id.widget_list, R.id.widget_empty);
        // Request code 100 plus the widget id keeps each to-do widget's mutable template separate,
        // for example 105 for widget 5.
        views.setPendingIntentTemplate(R.id.widget_list,
                PendingIntent.getActivity(ctx, appWidgetId + 100, new Intent(ctx, WidgetActionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        Uri uri = new Uri.Builder().scheme("goke").authority("todo").build();
        // Header, empty view and root share one intent to the to-do link with request code 10; the
        // add button below uses 11.
        PendingIntent openPending = PendingIntent.getActivity(ctx, 10,
                new Intent(Intent.ACTION_VIEW, uri, ctx, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_header, openPending);
        views.setOnClickPendingIntent(R.id.widget_empty, openPending);
        views.setOnClickPendingIntent(R.id.widget_root, openPending);
        PendingIntent addPending = PendingIntent.getActivity(ctx, 11, OverlayIntents.addItemIntent(ctx).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_add, addPending);
        return views;
    }

    /**
     * Returns whatever Snapshots.current holds at the time of the call; observeSnapshot handles a
     * null value here.
     */
    public static Snapshot currentSnapshot() {
        return (Snapshot) Snapshots.current.get();
    }

    /**
     * If previous is a transparent snapshot (mutable or not) whose threadId is this thread's id,
     * it is reused: its readObserver is cleared and the same object is returned. Otherwise a new
     * snapshot from Snapshots.createTransparentSnapshot is entered. restoreSnapshot must be given
     * the result to undo either case.
     */
    public static Snapshot enterNonObservableSnapshot(Snapshot previous) {
        if (previous instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot transparent = (TransparentObserverMutableSnapshot) previous;
            // Reuse is limited to the owning thread; a transparent snapshot that belongs to
            // another thread falls through to a new snapshot.
            if (transparent.threadId == Thread.currentThread().getId()) {
                transparent.readObserver = null;
                return previous;
            }
        }
        if (previous instanceof TransparentObserverSnapshot) {
            TransparentObserverSnapshot transparent = (TransparentObserverSnapshot) previous;
            if (transparent.threadId == Thread.currentThread().getId()) {
                transparent.readObserver = null;
                return previous;
            }
        }
        // enter() makes the new snapshot current; the caller later passes it to restoreSnapshot,
        // which disposes it.
        Snapshot snapshot = Snapshots.createTransparentSnapshot(previous, null, false);
        snapshot.enter();
        return snapshot;
    }

    public static Object observeSnapshot(BlockTransform readObserver, Action block) {
        Snapshot current = (Snapshot) Snapshots.current.get();
        // Fast path: readObserver gains the read observer through Snapshots.mergedReadObserver only
        // while block runs. Both observers are put back in finally, even when block throws.
        if (current instanceof TransparentObserverMutableSnapshot) {
            TransparentObserverMutableSnapshot transparent = (TransparentObserverMutableSnapshot) current;
            if (transparent.threadId == Thread.currentThread().getId()) {
                // Both fields are saved first so the finally block can put them back exactly as
                // they were.
                BlockTransform previousRead = transparent.readObserver;
                BlockTransform previousWrite = transparent.writeObserver;
                try {
                    transparent.readObserver = Snapshots.mergedReadObserver(readObserver, previousRead, true);
                    // The write observer is set back to its saved value; only the read side
                    // changes while block runs.
                    transparent.writeObserver = previousWrite;
                    return block.invoke();
                } finally {
                    transparent.readObserver = previousRead;
                    transparent.writeObserver = previousWrite;
                }
            }
        }
        Snapshot snapshot;
        // Otherwise block runs inside a new snapshot, nested in current, or a new transparent mutable
        // snapshot when current is null or a MutableSnapshot. Snapshot.restoreCurrent restores the
        // previous snapshot before dispose() is called on the new one, on both normal and
        // exceptional exit.
        if (current != null && !(current instanceof MutableSnapshot)) {
            // A current snapshot that is not mutable yields a nested snapshot carrying
            // readObserver.
            snapshot = current.takeNestedSnapshot(readObserver);
        } else {
            snapshot = new TransparentObserverMutableSnapshot(current instanceof MutableSnapshot ? (MutableSnapshot) current : null, readObserver, null, true, false);
        }
        Object result;
        try {
            // enter() returns the snapshot that was current, which restoreCurrent needs in order
            // to put it back.
            Snapshot previous = snapshot.enter();
            try {
                result = block.invoke();
            } finally {
                Snapshot.restoreCurrent(previous);
            }
        } finally {
            // dispose() runs even when enter() or block throws.
            snapshot.dispose();
        }
        return result;
    }

    /**
     * Pass what was current before enterNonObservableSnapshot, what that call returned, and the
     * observer field's earlier value. When both are the same object, the observer is written back,
     * and any type other than the two transparent snapshots fails. Otherwise previous is restored
     * with Snapshot.restoreCurrent before dispose() is called on the returned snapshot.
     */
    public static void restoreSnapshot(Snapshot previous, Snapshot nonObservable, BlockTransform observer) {
        // Identity means enterNonObservableSnapshot reused a transparent snapshot, so only its
        // observer is written back and nothing is disposed.
        if (previous == nonObservable) {
            if (previous instanceof TransparentObserverMutableSnapshot) {
                ((TransparentObserverMutableSnapshot) previous).readObserver = observer;
                return;
            }
            if (previous instanceof TransparentObserverSnapshot) {
                ((TransparentObserverSnapshot) previous).readObserver = observer;
                return;
            }
            Checks.fail("Non-transparent snapshot was reused: " + previous);
            return;
        }
        // The previous snapshot is made current before the other one is disposed.
        Snapshot.restoreCurrent(previous);
        nonObservable.dispose();
    }

    /**
     * Returns false for every input, null included.
     */
    public boolean hasText(CharSequence charSequence) {
        return false;
    }

    @Override
    public void onDiagnostic() {
        // Logs at debug level only; nothing is passed in or returned.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public int getDefaultCode() {
        // Returns 0 for every call.
        return 0;
    }

    @Override
    public Object selectThird(long key, Object status, Object info, Object contentState) {
        // Ignores key, status and info and hands back contentState unchanged.
        return contentState;
    }

    @Override
    public void onResult(int code, Object data) {
        String s;
        // Codes map to fixed result names; 9, 0, negative codes and any code above 11 give an
        // empty string.
        switch (code) {
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                s = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
        // Throwable or null for them; every other code, unknown ones included, is a debug line.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", s);
            return;
        }
        Log.e("ProfileInstaller", s, (Throwable) data);
    }

    @Override
    public int getDefaultStatus() {
        // Returns 0 for every call.
        return 0;
    }

    @Override
    public Object selectBySign(long key, Object status, Object info, Object contentState) {
        // Only the sign of key matters: a negative key returns status and zero or positive returns
        // info, so -5 gives status and 0 gives info.
        return (key > 0L ? 1 : (key == 0L ? 0 : -1)) < 0 ? status : info;
    }

    @Override
    public String toString() {
        // kind selects the text; values without a case fall back to Object.toString.
        switch (kind) {
            case 7: {
                int hashCode = hashCode();
                // checkRadix fails only for radices outside the supported range, so 16 always
                // passes.
                CharsKt.checkRadix(16);
                // The hash is printed in signed base 16: 255 gives "ff", and a negative hash keeps
                // a leading minus sign.
                String hex = Integer.toString(hashCode, 16);
                // The angle brackets hold the Kotlin simple name of the class picked for this
                // kind.
                return "CreationExtras.Key@" + hex + "<" + JvmClassMappingKt.getKotlinClass(SavedStateRegistryOwner.class).getSimpleName() + ">";
            }
            case 8: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return "CreationExtras.Key@" + hex + "<" + JvmClassMappingKt.getKotlinClass(ViewModelStoreOwner.class).getSimpleName() + ">";
            }
            case 9: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);
                String hex = Integer.toString(hashCode, 16);
                return "CreationExtras.Key@" + hex + "<" + JvmClassMappingKt.getKotlinClass(Bundle.class).getSimpleName() + ">";
            }
            case 13:
                // Kinds 13, 14 and 16 return constant strings with no hash.
                return "SharingStarted.Eagerly";
            case 14:
                return "SharingStarted.Lazily";
            case 16:
                return "ReusedSlotId";
            default:
                return super.toString();
        }
    }
}
