/*
 * Keeps the app's home-screen widgets current and holds several small platform adapters. For the
 * "next" widget, updateNextWidgets calls buildNextViews once. buildNextViews gets a
 * NextWidgetState from buildNextState, which chooses one running or upcoming entry, parcel, task
 * or course. scheduleNextTick then sets an alarm for the next moment that choice can change. For
 * the parcel widget, updateParcelWidgets builds views for each instance with buildParcelViews and
 * asks the list to reload; collectParcels supplies the row model and the count badge. The variant
 * field is the only instance state, and it switches the behaviour of mapKeyToAction and
 * resolveTypeface; the remaining members are fixed answers or thin wrappers over platform calls.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;

import app.synotec.GokeApp;
import app.synotec.MainActivity;
import app.synotec.R;
import app.synotec.widget.NextWidgetProvider;
import app.synotec.widget.ParcelWidgetProvider;
import app.synotec.widget.ParcelWidgetService;
import app.synotec.widget.WidgetActionActivity;
import app.synotec.widget.WidgetOverlayActivity;
import androidx.lifecycle.Lifecycle;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * The variant passed to the constructor is the only field. Every static method works from its
 * arguments and from shared repository and settings objects alone.
 */
public class WidgetUpdater2 implements OpenHelperFactory, ValueSink, HitTestDelegate, OffsetTranslator, NodeFilter, ResetHook {
    /**
     * Read only by mapKeyToAction, which treats 12 separately, and by resolveTypeface, which
     * treats 25 separately; every other value takes their default branches.
     */
    public final int variant;

    public WidgetUpdater2(int i) {
        this.variant = i;
    }

    /**
     * Answers false for every element, whatever is passed.
     */
    @Override
    public boolean isSupported(NodeElement element) {
        return false;
    }

    /**
     * Builds up to 30 rows for the parcel list. A row is any item that is not done and is either
     * of type PARCEL or carries a non-blank "code" (else "pickupCode") extra. When parcels are
     * disabled, the shared EmptyList instance is returned.
     */
    public static List collectParcels(Context context, LocalDateTime localDateTime) {
        // Calling getClass() on a reference is a null check: a null context throws
        // NullPointerException here, before the repository is touched. The same idiom recurs
        // throughout the class.
        context.getClass();
        GokeApp app = ContextHolder.getApp(context);
        // The flag is the current value of the repository flow at call time, so the result
        // reflects state at the moment of the call. Kotlin's EmptyList is a read-only singleton,
        // so a caller must not try to add to the returned list.
        if (!(Boolean) app.getRepo().parcelsEnabled.flow.getValue()) {
            return EmptyList.INSTANCE;
        }
        // The snapshot is passed through resolved() before any task is read. buildNextState does
        // the same, so both widgets see the same task data.
        AppSnapshot snapshot = ((AppSnapshot) app.getRepo().snapshot.flow.getValue()).resolved();
        LocalDate localDate = localDateTime.toLocalDate();
        LocalDate referenceDate = TaskQueries.referenceDate;

        // This loop only filters. The row order comes from the comparator sort further down, not
        // from TaskQueries.sorted.
        Iterable<ItemState> itemStates = TaskQueries.sorted(snapshot.tasks);
        ArrayList arrayList = new ArrayList();
        for (ItemState itemState : itemStates) {
            if (!itemState.done) {
                if (itemState.type == TaskType.PARCEL) {
                    arrayList.add(itemState);
                } else {
                    // Other items count as parcels when they carry a pickup code
                    Map extras = itemState.extras;
                    // "code" wins over "pickupCode", and the fallback happens only when "code" is
                    // absent, not when it is blank. Example: code = "  " and pickupCode = "A1"
                    // gives a trimmed "", so the item is not added.
                    String code = (String) extras.get("code");
                    if (code == null) {
                        code = (String) extras.get("pickupCode");
                    }
                    // Trimming before the length test keeps whitespace-only codes from making an
                    // item count as a parcel.
                    String trimmedCode = code != null ? TextOps.trim(code).toString() : null;
                    if (trimmedCode != null && trimmedCode.length() > 0) {
                        arrayList.add(itemState);
                    }
                }
            }
        }

        // The list is sorted by three keys in turn (two SharedLambda selectors, then
        // ParcelSortKey) and only then cut to the first 30. With 45 matching items, the 30 that
        // survive are decided by this ordering.
        Iterable iterable = CollectionOps.take(CollectionOps.sortedWith(arrayList,
                ComparatorOps.compareByAll(new SharedLambda(28), new SharedLambda(29), new ParcelSortKey(0))), 30);
        // Sizes the result from the iterable when it is a collection, otherwise starts with room
        // for 10.
        ArrayList rows = new ArrayList(KotlinOps.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ItemState item = (ItemState) it.next();
            LocalDate itemReferenceDate = TaskQueries.referenceDate;
            // The due moment is built from the item plus the snapshot's default due settings and
            // hour/minute, relative to localDateTime. It can be null, and then the row has no due
            // text and is never overdue.
            LocalDateTime dueDateTime = TaskQueries.dueDateTime(item, snapshot.dueDefaults(), snapshot.dueHour, snapshot.dueMinute, localDateTime);
            // The test is strict. Example: due 14:00 with localDateTime 14:00 is not overdue; with
            // localDateTime 14:01 it is.
            boolean overdue = dueDateTime != null && dueDateTime.isBefore(localDateTime);
            String id = item.id;
            String title = WidgetSupport.parcelLabel(item);
            // Items without a parcel label fall back to the generic parcel title string, so every
            // row has a non-null title.
            if (title == null) {
                title = context.getString(R.string.widget_parcel_title);
                title.getClass();
            }
            String detail = WidgetSupport.parcelDetail(context, item);
            // Formats the due moment against today's date, taking the item's allDay flag into
            // account; stays null when there is no due moment.
            String dueText = dueDateTime != null ? DateFormatter.formatDue(context, dueDateTime, item.allDay, localDate) : null;
            // Each row keeps the item id, so a row can be traced back to its task.
            rows.add(new ParcelRow(id, title, detail, dueText, overdue));
        }
        // At most 30 rows, in comparator order; empty when no open item qualifies.
        return rows;
    }

    /**
     * Finds the nearest future boundary (start or end) of today's timeline entries and sets a
     * one-shot alarm that broadcasts NextWidgetProvider.TICK at that moment, so the widget can be
     * rebuilt when its chosen entry changes.
     */
    public static void scheduleNextTick(WidgetUpdater2 widgetUpdater2, Context context, AppSnapshot snapshot, WidgetSettings settings) {
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        localDateTimeNow.getClass();
        LocalDate localDate = localDateTimeNow.toLocalDate();
        localDate.getClass();

        List times;
        // Only today's entries, filtered by the widget's timelineFilter, are scanned, the same
        // call buildNextState uses.
        List entries = Timeline.entriesFor(snapshot, localDate, settings.timelineFilter);
        ArrayList allTimes = new ArrayList();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            TimelineEntry entry = (TimelineEntry) it.next();
            // Course sessions always contribute both their start and their end.
            if (entry instanceof CourseEntry) {
                CourseSession session = ((CourseEntry) entry).session;
                times = KotlinOps.listOf(new LocalDateTime[]{session.start, session.end});
            } else {
                boolean isTask = entry instanceof TaskEntry;
                EmptyList emptyList = EmptyList.INSTANCE;
                if (isTask) {
                    TaskEntry taskEntry = (TaskEntry) entry;
                    // Finished tasks and all-day events contribute no times, matching
                    // buildNextState, which never shows them as running or upcoming.
                    times = taskEntry.item.done ? emptyList : KotlinOps.listOf(new LocalDateTime[]{taskEntry.start, taskEntry.end});
                } else if (entry instanceof EventEntry) {
                    EventEntry eventEntry = (EventEntry) entry;
                    times = eventEntry.allDay ? emptyList : KotlinOps.listOf(new LocalDateTime[]{eventEntry.start, eventEntry.end});
                } else {
                    // Any other entry kind adds nothing.
                    times = emptyList;
                }
            }
            ListOps.addAll(allTimes, times);
        }
        ArrayList futureTimes = new ArrayList();
        Iterator it2 = allTimes.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // The test is strict, so a boundary at exactly now is skipped and the alarm always
            // targets a later instant.
            if (((LocalDateTime) next).isAfter(localDateTimeNow)) {
                futureTimes.add(next);
            }
        }
        // Example: at 10:15 with entries 09:00–10:30 and 11:00–12:00, the future times are 10:30,
        // 11:00 and 12:00, so the alarm is set for 10:30.
        LocalDateTime localDateTime = (LocalDateTime) CollectionOps.minOrNull(futureTimes);
        // Example: at 22:40 with no later boundary today, the alarm goes to 00:01 tomorrow.
        if (localDateTime == null) {
            // Nothing left today: refresh shortly after midnight
            localDateTime = localDateTimeNow.toLocalDate().plusDays(1L).atStartOfDay().plusMinutes(1L);
        }

        // An explicit component plus the TICK action, so only NextWidgetProvider receives the
        // broadcast.
        Intent intent = new Intent(context, NextWidgetProvider.class).setAction(NextWidgetProvider.TICK);
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        // The alarm uses RTC, so it does not wake a sleeping device and fires when the device is
        // next awake. The local time is converted through the system default zone. Because the
        // fixed request code 27 and FLAG_UPDATE_CURRENT yield the same PendingIntent each call,
        // every call replaces the previously set alarm instead of adding one.
        systemService.getClass();
        ((AlarmManager) systemService).set(AlarmManager.RTC, localDateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), PendingIntent.getBroadcast(context, 27, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Builds the views for one parcel widget instance i: a count badge, a scrolling list fed by
     * ParcelWidgetService, an empty view, and tap targets for opening the app and adding an item.
     */
    public static RemoteViews buildParcelViews(WidgetUpdater2 widgetUpdater2, Context context, int i) {
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        localDateTimeNow.getClass();

        context.getClass();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_parcel);
        // collectParcels runs here only to get the count. The list rows themselves are produced by
        // the remote adapter service, and the count can never exceed the 30 that collectParcels
        // keeps.
        int size = collectParcels(context, localDateTimeNow).size();
        // A zero count hides the badge completely (GONE), instead of showing "0".
        if (size > 0) {
            remoteViews.setViewVisibility(R.id.parcel_count, View.VISIBLE);
            remoteViews.setTextViewText(R.id.parcel_count, String.valueOf(size));
        } else {
            remoteViews.setViewVisibility(R.id.parcel_count, View.GONE);
        }
        // Putting the widget id in the data URI makes each instance's adapter intent distinct,
        // since intents that differ only in extras compare equal and would share one list factory.
        remoteViews.setRemoteAdapter(R.id.parcel_list, new Intent(context, ParcelWidgetService.class).setData(Uri.parse("goke://widget/parcel/" + i)));
        remoteViews.setEmptyView(R.id.parcel_list, R.id.parcel_empty);
        // The item-click template must be mutable so that each list row's fill-in intent can merge
        // its own extras into it. The request code i + 300 keeps one template per widget instance.
        remoteViews.setPendingIntentTemplate(R.id.parcel_list, PendingIntent.getActivity(context, i + 300, new Intent(context, WidgetActionActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        // Builds the URI that MainActivity receives when the header, empty view or background is
        // tapped.
        Uri uriBuild = new Uri.Builder().scheme("goke").authority("parcel").build();
        uriBuild.getClass();
        // The new-task, clear-top and single-top flags bring an existing MainActivity to the front
        // rather than stacking another copy.
        PendingIntent activity = PendingIntent.getActivity(context, 30, new Intent(Intent.ACTION_VIEW, uriBuild, context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        activity.getClass();
        // One PendingIntent is shared by the header, the empty view and the root, so all three
        // open the same screen.
        remoteViews.setOnClickPendingIntent(R.id.parcel_header, activity);
        remoteViews.setOnClickPendingIntent(R.id.parcel_empty, activity);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, activity);
        int overlayState = WidgetOverlayActivity.overlayState;
        // The add button launches the overlay add-item intent under its own request code, 31, so
        // it does not overwrite the other pending intents.
        remoteViews.setOnClickPendingIntent(R.id.parcel_add, PendingIntent.getActivity(context, 31, OverlayIntents.addItemIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return remoteViews;
    }

    /**
     * Turns the state from buildNextState into the widget_next layout: tinted bar, badge, optional
     * subtitle, title, and a tap target picked from whichever id the state carries.
     */
    public static RemoteViews buildNextViews(WidgetUpdater2 widgetUpdater2, Context context, AppSnapshot snapshot, WidgetSettings settings) {
        LocalDateTime localDateTimeNow = LocalDateTime.now();
        localDateTimeNow.getClass();

        context.getClass();
        settings.getClass();
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_next);
        NextWidgetState state = buildNextState(context, snapshot, settings, localDateTimeNow);
        // Calls setColorFilter on the bar view with the state's colour, tinting it to match the
        // entry.
        remoteViews.setInt(R.id.next_bar, "setColorFilter", state.color);
        remoteViews.setTextViewText(R.id.next_badge, state.badge);
        String subtitle = state.subtitle;
        // A null or blank subtitle hides the view (GONE) so it takes no space.
        if (subtitle == null || TextOps.isBlank(subtitle)) {
            remoteViews.setViewVisibility(R.id.next_sub, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.next_sub, View.VISIBLE);
            remoteViews.setTextViewText(R.id.next_sub, subtitle);
        }
        remoteViews.setTextViewText(R.id.next_title, state.title);
        String taskId = state.taskId;
        PendingIntent pendingIntent;
        // The tap target is chosen by precedence: a task id opens the task overlay, then a course
        // id opens the course overlay, then an event id opens the event overlay; with none of
        // them, the state's URI is opened.
        if (taskId != null) {
            int overlayState = WidgetOverlayActivity.overlayState;
            Intent intent = new Intent(context, WidgetOverlayActivity.class).putExtra("overlay_mode", "task")
                    .putExtra("task_id", taskId);
            intent.getClass();
            pendingIntent = WidgetSupport.overlayPendingIntent(context, 50, intent);
        } else if (state.courseId != null) {
            int overlayState = WidgetOverlayActivity.overlayState;
            // Course taps carry the session date and period range, so the overlay can show that
            // exact session.
            pendingIntent = WidgetSupport.overlayPendingIntent(context, 50,
                    OverlayIntents.courseIntent(context, state.courseId, state.date, state.firstPeriod, state.lastPeriod));
        } else if (state.eventId != null) {
            int overlayState = WidgetOverlayActivity.overlayState;
            Intent intent = new Intent(context, WidgetOverlayActivity.class).putExtra("overlay_mode", "event")
                    .putExtra("event_id", state.eventId);
            intent.getClass();
            pendingIntent = WidgetSupport.overlayPendingIntent(context, 50, intent);
        } else {
            // Reached by the placeholder states, whose URI points to the today view.
            pendingIntent = WidgetSupport.viewPendingIntent(context, 50, state.uri);
        }
        // Body and root share one PendingIntent. Every choice uses request code 50, so each
        // rebuild replaces the previous tap intent.
        remoteViews.setOnClickPendingIntent(R.id.next_body, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent);
        int overlayState = WidgetOverlayActivity.overlayState;
        // The add button uses request code 52, kept apart from the body's 50 so the two intents do
        // not replace each other.
        remoteViews.setOnClickPendingIntent(R.id.next_add, WidgetSupport.overlayPendingIntent(context, 52, OverlayIntents.addItemIntent(context)));
        return remoteViews;
    }

    /**
     * Chooses the one item the widget shows, trying in order: an entry running now, the earliest
     * entry starting later today, the first open parcel, the first open overdue task, the first
     * open task due today, the next course from CourseSchedule, and finally an empty placeholder.
     * Each step returns as soon as it finds a match.
     */
    public static NextWidgetState buildNextState(Context context, AppSnapshot snapshot, WidgetSettings settings, LocalDateTime now) {
        int[] palette = WidgetSupport.PALETTE;
        context.getClass();
        settings.getClass();
        now.getClass();
        // The accent colour is used only by the placeholder states.
        int accent = context.getColor(R.color.widget_accent);
        // A null snapshot short-circuits to the placeholder, with the label as badge, the empty
        // text as title and the today URI.
        if (snapshot == null) {
            String label = context.getString(R.string.widget_next_label);
            label.getClass();
            String emptyText = context.getString(R.string.widget_next_empty);
            emptyText.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
            uri.getClass();
            return new NextWidgetState(label, null, emptyText, accent, uri, null, null, null, null, null, null, 2016);
        }
        AppSnapshot resolved = snapshot.resolved();
        List tasks = resolved.tasks;
        LocalDate today = now.toLocalDate();
        today.getClass();
        // The same per-day entry list that scheduleNextTick uses, so the alarm boundaries line up
        // with what this method shows.
        List entries = Timeline.entriesFor(resolved, today, settings.timelineFilter);

        // An entry that is running right now wins
        Iterator iterator = entries.iterator();
        // Running means start <= now < end. The first running entry in list order wins, even if
        // another one started later. Example: at 10:00, a course from 09:00 to 10:00 is not
        // running, but one from 10:00 to 11:00 is.
        while (iterator.hasNext()) {
            TimelineEntry entry = (TimelineEntry) iterator.next();
            if (entry instanceof CourseEntry) {
                CourseSession session = ((CourseEntry) entry).session;
                LocalDateTime end = session.end;
                LocalDateTime start = session.start;
                Course course = session.course;
                if (!start.isAfter(now) && end.isAfter(now)) {
                    String badge = context.getString(R.string.widget_ongoing);
                    badge.getClass();
                    String range = StringOps.concat(DateFormatter.formatTime(start), "\u2013", DateFormatter.formatTime(end));
                    String room = session.room;
                    // Nulls are dropped before joining with " · ", so a blank room leaves just the
                    // time range and no dangling separator.
                    String subtitle = CollectionOps.joinToString(ArrayOps.filterNotNull(new String[]{range, TextOps.isBlank(room) ? null : room}), " \u00b7 ", null, null, null, 62);
                    String title = course.name;
                    // floorMod keeps the palette index in 0..7 even for odd inputs. Example:
                    // colorIndex -1 gives 7, and 9 gives 1.
                    int color = context.getColor(palette[Math.floorMod(course.colorIndex, 8)]);
                    String courseId = course.id;
                    courseId.getClass();
                    Uri uri = new Uri.Builder().scheme("goke").authority("course").appendPath(courseId).build();
                    uri.getClass();
                    String id = course.id;
                    // The ISO date string and the period range travel in the state, so the course
                    // overlay can open this particular session.
                    String date = session.date.toString();
                    Integer firstPeriod = session.firstPeriod;
                    Integer lastPeriod = session.lastPeriod;
                    return new NextWidgetState(badge, subtitle, title, color, uri, null, id, null, date, firstPeriod, lastPeriod, 160);
                }
                // A course that is not running moves straight on to the next entry.
                continue;
            }
            if (entry instanceof TaskEntry) {
                TaskEntry taskEntry = (TaskEntry) entry;
                LocalDateTime end = taskEntry.end;
                LocalDateTime start = taskEntry.start;
                ItemState item = taskEntry.item;
                // Finished tasks are never treated as running, even inside their time window.
                if (!item.done && !start.isAfter(now) && end.isAfter(now)) {
                    String badge = context.getString(R.string.widget_ongoing);
                    badge.getClass();
                    String range = StringOps.concat(DateFormatter.formatTime(start), "\u2013", DateFormatter.formatTime(end));
                    String title = item.title;
                    int priority = item.priority;
                    // Priority 3 or higher uses the overdue colour, 2 the mid colour, 1 the low
                    // colour, and anything else, including 0 or negative values, the accent.
                    int color = priority >= 3 ? context.getColor(R.color.widget_overdue)
                            : priority == 2 ? context.getColor(R.color.widget_priority_mid)
                            : priority == 1 ? context.getColor(R.color.widget_priority_low)
                            : context.getColor(R.color.widget_accent);
                    String itemId = item.id;
                    itemId.getClass();
                    Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(itemId).build();
                    uri.getClass();
                    String id = item.id;
                    return new NextWidgetState(badge, range, title, color, uri, id, null, null, null, null, null, 1984);
                }
            } else if (entry instanceof EventEntry) {
                EventEntry eventEntry = (EventEntry) entry;
                LocalDateTime end = eventEntry.end;
                LocalDateTime start = eventEntry.start;
                CalendarEvent event = eventEntry.event;
                // All-day events are never shown as running.
                if (!eventEntry.allDay && !start.isAfter(now) && end.isAfter(now)) {
                    String badge = context.getString(R.string.widget_ongoing);
                    badge.getClass();
                    String subtitle = CollectionOps.joinToString(ArrayOps.filterNotNull(new String[]{StringOps.concat(DateFormatter.formatTime(start), "\u2013", DateFormatter.formatTime(end)), WidgetSupport.eventDetail(context, event)}),
                            " \u00b7 ", null, null, null, 62);
                    String title = event.title;
                    int color = context.getColor(palette[Math.floorMod(event.colorIndex, 8)]);
                    // Events do not get a URI of their own. Their tap goes through the event id in
                    // buildNextViews, and this URI only fills the field.
                    Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
                    uri.getClass();
                    String id = event.id;
                    return new NextWidgetState(badge, subtitle, title, color, uri, null, null, id, null, null, null, 1888);
                }
            }
        }

        // Otherwise the earliest entry still to start today
        ArrayList upcoming = new ArrayList();
        Iterator upcomingIterator = entries.iterator();
        while (upcomingIterator.hasNext()) {
            Object next = upcomingIterator.next();
            TimelineEntry entry = (TimelineEntry) next;
            // Upcoming means starting strictly after now, with finished tasks and all-day events
            // left out, so nothing picked here overlaps the running test above.
            if (entry instanceof CourseEntry && ((CourseEntry) entry).session.start.isAfter(now)
                    || entry instanceof TaskEntry && !((TaskEntry) entry).item.done && ((TaskEntry) entry).start.isAfter(now)
                    || entry instanceof EventEntry && !((EventEntry) entry).allDay && ((EventEntry) entry).start.isAfter(now)) {
                upcoming.add(next);
            }
        }
        // A manual minimum by start time. Because a candidate replaces the current pick only when
        // it is strictly earlier, ties keep the first one. Example: starts 11:00, 10:30, 10:30
        // pick the first 10:30 entry.
        Iterator earliestIterator = upcoming.iterator();
        Object earliest;
        if (!earliestIterator.hasNext()) {
            earliest = null;
        } else {
            earliest = earliestIterator.next();
            if (earliestIterator.hasNext()) {
                LocalDateTime earliestTime = ((TimelineEntry) earliest).startTime();
                do {
                    Object candidate = earliestIterator.next();
                    LocalDateTime candidateTime = ((TimelineEntry) candidate).startTime();
                    if (earliestTime.compareTo(candidateTime) > 0) {
                        earliest = candidate;
                        earliestTime = candidateTime;
                    }
                } while (earliestIterator.hasNext());
            }
        }
        // Null when nothing is upcoming; the three instanceof checks then all fail and the search
        // moves on to parcels.
        TimelineEntry nextEntry = (TimelineEntry) earliest;
        if (nextEntry instanceof CourseEntry) {
            CourseSession session = ((CourseEntry) nextEntry).session;
            LocalDateTime start = session.start;
            Course course = session.course;
            // Upcoming courses show their start time as the badge and the room, if not blank, as
            // the subtitle.
            String badge = DateFormatter.formatTime(start);
            String room = session.room;
            String subtitle = !TextOps.isBlank(room) ? room : null;
            String title = course.name;
            int color = context.getColor(palette[Math.floorMod(course.colorIndex, 8)]);
            String courseId = course.id;
            courseId.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("course").appendPath(courseId).build();
            uri.getClass();
            String id = course.id;
            String date = session.date.toString();
            Integer firstPeriod = session.firstPeriod;
            Integer lastPeriod = session.lastPeriod;
            return new NextWidgetState(badge, subtitle, title, color, uri, null, id, null, date, firstPeriod, lastPeriod, 160);
        }
        if (nextEntry instanceof TaskEntry) {
            TaskEntry taskEntry = (TaskEntry) nextEntry;
            LocalDateTime start = taskEntry.start;
            ItemState item = taskEntry.item;
            // A task with a parcel label shows that label as the badge, its start time as the
            // subtitle and the parcel detail as the title. Any other task shows its start time as
            // the badge, its own title and no subtitle.
            String parcelLabel = WidgetSupport.parcelLabel(item);
            String badge = parcelLabel == null ? DateFormatter.formatTime(start) : parcelLabel;
            String subtitle = parcelLabel != null ? DateFormatter.formatTime(start) : null;
            String title = parcelLabel != null ? WidgetSupport.parcelDetail(context, item) : item.title;
            // Here the colour comes from WidgetSupport.priorityColor, not from the inline priority
            // mapping used for running tasks.
            int color = WidgetSupport.priorityColor(context, item.priority);
            String itemId = item.id;
            itemId.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(itemId).build();
            uri.getClass();
            String id = item.id;
            return new NextWidgetState(badge, subtitle, title, color, uri, id, null, null, null, null, null, 1984);
        }
        if (nextEntry instanceof EventEntry) {
            EventEntry eventEntry = (EventEntry) nextEntry;
            CalendarEvent event = eventEntry.event;
            String badge = DateFormatter.formatTime(eventEntry.start);
            String subtitle = WidgetSupport.eventDetail(context, event);
            String title = event.title;
            int color = context.getColor(palette[Math.floorMod(event.colorIndex, 8)]);
            Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
            uri.getClass();
            String id = event.id;
            return new NextWidgetState(badge, subtitle, title, color, uri, null, null, id, null, null, null, 1888);
        }

        // Then the first open parcel
        ArrayList sortedItems = TaskQueries.sorted(tasks);
        int size = sortedItems.size();
        int index = 0;
        Object match;
        while (true) {
            // match is reset to null only when the list runs out, so after the loop it is either a
            // qualifying item or null.
            if (index >= size) {
                match = null;
                break;
            }
            match = sortedItems.get(index);
            index++;
            ItemState item = (ItemState) match;
            if (item.done) {
                continue;
            }
            if (item.type == TaskType.PARCEL) {
                break;
            }
            Map extras = item.extras;
            String code = (String) extras.get("code");
            if (code == null) {
                code = (String) extras.get("pickupCode");
            }
            String trimmedCode;
            // Leaves trimmedCode null when the code is missing or trims to empty, so such an item
            // is passed over.
            if (code == null || (trimmedCode = TextOps.trim(code).toString()) == null || trimmedCode.length() <= 0) {
                trimmedCode = null;
            }
            if (trimmedCode != null) {
                break;
            }
        }
        ItemState parcel = (ItemState) match;
        if (parcel != null) {
            String badge = WidgetSupport.parcelLabel(parcel);
            if (badge == null) {
                badge = context.getString(R.string.widget_parcel_title);
                badge.getClass();
            }
            // Parcels found at this stage show a fixed name string as the subtitle and the parcel
            // detail as the title.
            String subtitle = context.getString(R.string.widget_parcel_name);
            String title = WidgetSupport.parcelDetail(context, parcel);
            int color = WidgetSupport.priorityColor(context, parcel.priority);
            String parcelId = parcel.id;
            parcelId.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(parcelId).build();
            uri.getClass();
            String id = parcel.id;
            return new NextWidgetState(badge, subtitle, title, color, uri, id, null, null, null, null, null, 1984);
        }

        // Then an overdue item, else one due today
        LocalDate referenceDate = TaskQueries.referenceDate;
        // Takes the first item in the OVERDUE bucket, relative to now, that is not done; null if
        // there is none.
        Iterator overdueIterator = TaskQueries.inBucket(tasks, DueBucket.OVERDUE, now).iterator();
        Object overdueMatch;
        do {
            if (!overdueIterator.hasNext()) {
                overdueMatch = null;
                break;
            }
            overdueMatch = overdueIterator.next();
        } while (((ItemState) overdueMatch).done);
        ItemState overdue = (ItemState) overdueMatch;
        ItemState pick;
        if (overdue == null) {
            LocalDate todayReferenceDate = TaskQueries.referenceDate;
            // The today bucket is read only when no open overdue item exists, so an overdue task
            // always takes precedence.
            Iterator todayIterator = TaskQueries.inBucket(tasks, DueBucket.TODAY, now).iterator();
            Object todayMatch;
            do {
                if (!todayIterator.hasNext()) {
                    todayMatch = null;
                    break;
                }
                todayMatch = todayIterator.next();
            } while (((ItemState) todayMatch).done);
            pick = (ItemState) todayMatch;
        } else {
            pick = overdue;
        }
        if (pick != null) {
            // The badge text tells which bucket supplied the task.
            String badge = context.getString(overdue != null ? R.string.bucket_overdue : R.string.tab_todo);
            badge.getClass();
            String title = pick.title;
            int priority = pick.priority;
            // An overdue pick always gets the overdue colour, whatever its priority. A today pick
            // uses the same priority mapping as running tasks.
            int color = overdue != null || priority >= 3 ? context.getColor(R.color.widget_overdue)
                    : priority == 2 ? context.getColor(R.color.widget_priority_mid)
                    : priority == 1 ? context.getColor(R.color.widget_priority_low) : context.getColor(R.color.widget_accent);
            String pickId = pick.id;
            pickId.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("task").appendPath(pickId).build();
            uri.getClass();
            String id = pick.id;
            // These task states have no subtitle, so buildNextViews hides that line.
            return new NextWidgetState(badge, null, title, color, uri, id, null, null, null, null, null, 1984);
        }

        // Then the next course on a later day
        CourseEntry upcomingCourse = CourseSchedule.nextAfter(resolved, now);
        if (upcomingCourse != null) {
            CourseSession session = upcomingCourse.session;
            LocalDate date = session.date;
            Course course = session.course;
            // The badge names the session's day, and the subtitle joins its start time with the
            // room, if not blank.
            String badge = DateFormatter.formatDay(context, date);
            String startText = DateFormatter.formatTime(session.start);
            String room = session.room;
            String subtitle = CollectionOps.joinToString(ArrayOps.filterNotNull(new String[]{startText, TextOps.isBlank(room) ? null : room}), " \u00b7 ", null, null, null, 62);
            String title = course.name;
            int color = context.getColor(palette[Math.floorMod(course.colorIndex, 8)]);
            String courseId = course.id;
            courseId.getClass();
            Uri uri = new Uri.Builder().scheme("goke").authority("course").appendPath(courseId).build();
            uri.getClass();
            String id = course.id;
            String dateText = date.toString();
            Integer firstPeriod = session.firstPeriod;
            Integer lastPeriod = session.lastPeriod;
            return new NextWidgetState(badge, subtitle, title, color, uri, null, id, null, dateText, firstPeriod, lastPeriod, 160);
        }
        String label = context.getString(R.string.widget_next_label);
        label.getClass();
        String emptyText = context.getString(R.string.widget_next_empty);
        emptyText.getClass();
        Uri uri = new Uri.Builder().scheme("goke").authority("today").build();
        uri.getClass();
        // The same placeholder as the null-snapshot case.
        return new NextWidgetState(label, null, emptyText, accent, uri, null, null, null, null, null, null, 2016);
    }

    /**
     * Rebuilds every parcel widget instance separately, because each one's views embed its own id
     * in the adapter URI and in the item-click request code.
     */
    public void updateParcelWidgets(Context context) {
        context.getClass();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, ParcelWidgetProvider.class));
        appWidgetIds.getClass();
        // Returns early when no parcel widget is placed, skipping all view building and the
        // data-changed call.
        if (appWidgetIds.length == 0) {
            return;
        }
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, buildParcelViews(this, context, appWidgetId));
        }
        // After the views are replaced, this makes each instance's list factory reload its rows,
        // so the list reflects the same data as the new count.
        manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.parcel_list);
    }

    /**
     * Builds one set of views and pushes it to every "next" widget, since buildNextViews does not
     * depend on the widget id; then schedules the next refresh tick.
     */
    public void updateNextWidgets(Context context, AppSnapshot snapshot, WidgetSettings settings) {
        context.getClass();
        // A null snapshot throws here, so on this path buildNextState always receives a snapshot.
        snapshot.getClass();
        settings.getClass();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, NextWidgetProvider.class));
        appWidgetIds.getClass();
        // With no widget placed, nothing is built and no tick alarm is scheduled.
        if (appWidgetIds.length == 0) {
            return;
        }
        RemoteViews views = buildNextViews(this, context, snapshot, settings);
        for (int appWidgetId : appWidgetIds) {
            manager.updateAppWidget(appWidgetId, views);
        }
        // Scheduled after the views are pushed, and only on this path. Each call replaces the
        // alarm from the previous one.
        scheduleNextTick(this, context, snapshot, settings);
    }

    /**
     * Creates a FrameworkOpenHelper from the config's context, name, callback, no-backup-directory
     * flag and data-loss flag.
     */
    @Override
    public OpenHelper create(OpenHelperConfig config) {
        return new FrameworkOpenHelper(config.context, config.name, config.callback, config.noBackupDirectory, config.allowDataLoss);
    }

    /**
     * Each call makes a new random UUID string as the entry id, so two sessions for the same
     * destination never share an id. Destination and lifecycle state are null-checked; the last
     * constructor argument is always null.
     */
    public static StackEntry newSession(Context entryContext, NavDestination destination, Bundle bundle, Lifecycle.State lifecycleStage, StoreProvider storeProvider) {
        String id = UUID.randomUUID().toString();
        id.getClass();
        destination.getClass();
        lifecycleStage.getClass();
        return new StackEntry(entryContext, destination, bundle, lifecycleStage, storeProvider, id, null);
    }

    /**
     * The fast paths return the shared DEFAULT or DEFAULT_BOLD typefaces when the style is 0, the
     * weight is NORMAL or BOLD, and no family name is given. Otherwise the family (DEFAULT when
     * str is null) is re-created at the exact numeric weight, italic only when fontStyle is 1.
     * Example: str null, BOLD, fontStyle 1 skips both fast paths and returns DEFAULT at BOLD's
     * weight, in italic.
     */
    public static Typeface createTypeface(String str, TextWeight textWeight, int fontStyle) {
        if (fontStyle == 0 && KotlinOps.areEqual(textWeight, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            Typeface typeface = Typeface.DEFAULT;
            typeface.getClass();
            return typeface;
        }
        if (fontStyle == 0 && KotlinOps.areEqual(textWeight, TextWeight.BOLD) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT_BOLD;
        }
        Typeface typeface2 = Typeface.DEFAULT;
        // Only a null str keeps DEFAULT; an empty but non-null str is still passed to
        // Typeface.create.
        if (str != null) {
            typeface2 = Typeface.create(str, 0);
            typeface2.getClass();
        }
        int weight = textWeight.weight;
        boolean italic = true;
        if (fontStyle != 1) {
            italic = false;
        }
        Typeface typefaceCreate = Typeface.create(typeface2, weight, italic);
        typefaceCreate.getClass();
        return typefaceCreate;
    }

    /**
     * Like createTypeface, but it maps weight and style to one of the four classic style ints
     * through TypefaceStyles.styleFor instead of using a numeric weight. A null or empty family
     * name uses Typeface.defaultFromStyle.
     */
    public static Typeface createTypefaceFromStyle(String str, TextWeight textWeight, int fontStyle) {
        if (fontStyle == 0 && KotlinOps.areEqual(textWeight, TextWeight.NORMAL) && (str == null || str.length() == 0)) {
            Typeface typeface = Typeface.DEFAULT;
            typeface.getClass();
            return typeface;
        }
        int style = TypefaceStyles.styleFor(textWeight, fontStyle);
        if (str == null || str.length() == 0) {
            Typeface typefaceDefaultFromStyle = Typeface.defaultFromStyle(style);
            typefaceDefaultFromStyle.getClass();
            return typefaceDefaultFromStyle;
        }
        Typeface typefaceCreate = Typeface.create(str, style);
        typefaceCreate.getClass();
        return typefaceCreate;
    }

    /**
     * Answers false for every result and node.
     */
    @Override
    public boolean canAccept(HitResults results, TreeNode node) {
        return false;
    }

    /**
     * A linear search of PresetScheme.ENTRIES by key; the first match wins. Because
     * key.equals(str) is false for a null str, both null and unknown keys fall back to MINT.
     */
    public static PresetScheme findByKey(String str) {
        EnumConstantList entries = PresetScheme.ENTRIES;
        entries.getClass();

        Iterator iterator = entries.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((PresetScheme) found).key.equals(str));
        PresetScheme presetScheme = (PresetScheme) found;
        return presetScheme == null ? PresetScheme.MINT : presetScheme;
    }

    /**
     * Fills rect with the full display size in pixels, anchored at 0,0. The view's own position
     * and size play no part; the view only supplies resources.
     */
    public void getDisplayBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * A constant depth limit of 8, the same for every instance.
     */
    @Override
    public int getMaxDepth() {
        return 8;
    }

    /**
     * Maps a key event to a text-editing action, or null when nothing applies. Variant 12 decides
     * on a single modifier mask. Every other variant tries layered tables (line moves, then edit
     * keys, then word and paragraph moves) and finally hands off to the registry's base mapping.
     */
    public TextKeyAction mapKeyToAction(KeyEvent keyEvent) {
        int variant = this.variant;
        TextKeyAction selectLineStart = TextKeyAction.SELECT_LINE_START;
        TextKeyAction selectLineEnd = TextKeyAction.SELECT_LINE_END;
        TextKeyAction newLine = TextKeyAction.NEW_LINE;
        TextKeyAction deletePrevChar = TextKeyAction.DELETE_PREV_CHAR;
        switch (variant) {
            case 12: {
                // With variant 12, the modifier mask picks exactly one group: mask 10 (handled
                // after the block), 2, 8 or 0. Any other mask returns null.
                int modifiers = KeyModifiers.maskOf(keyEvent);
                TextKeyAction redo = TextKeyAction.REDO;
                if (modifiers != 10) {
                    TextKeyAction copy = TextKeyAction.COPY;
                    TextKeyAction cut = TextKeyAction.CUT;
                    TextKeyAction paste = TextKeyAction.PASTE;
                    if (modifiers == 2) {
                        long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.KEY_C) || KeyCodes.matches(key, KeyCodes.INSERT) || KeyCodes.matches(key, KeyCodes.NUMPAD_INSERT)) {
                            // Under mask 2, Insert and numpad Insert copy, just like C.
                            return copy;
                        }
                        // V under mask 2 skips these checks and reaches the shared paste return.
                        if (!KeyCodes.matches(key, KeyCodes.KEY_V)) {
                            if (KeyCodes.matches(key, KeyCodes.KEY_X)) {
                                return cut;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_A)) {
                                return TextKeyAction.SELECT_ALL;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_Y)) {
                                return redo;
                            }
                            if (KeyCodes.matches(key, KeyCodes.KEY_Z)) {
                                return TextKeyAction.UNDO;
                            }
                            return null;
                        }
                    } else if (modifiers == 8) {
                        long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.LEFT) || KeyCodes.matches(key, KeyCodes.NUMPAD_LEFT)) {
                            return TextKeyAction.SELECT_LEFT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.RIGHT) || KeyCodes.matches(key, KeyCodes.NUMPAD_RIGHT)) {
                            return TextKeyAction.SELECT_RIGHT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_UP)) {
                            return TextKeyAction.SELECT_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_DOWN)) {
                            return TextKeyAction.SELECT_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_UP)) {
                            return TextKeyAction.SELECT_PAGE_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_DOWN)) {
                            return TextKeyAction.SELECT_PAGE_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_HOME) || KeyCodes.matches(key, KeyCodes.NUMPAD_HOME)) {
                            return selectLineStart;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_END) || KeyCodes.matches(key, KeyCodes.NUMPAD_END)) {
                            return selectLineEnd;
                        }
                        // Under mask 8, Insert and numpad Insert are the only other keys that lead
                        // to paste; everything else here returns null.
                        if (!KeyCodes.matches(key, KeyCodes.INSERT) && !KeyCodes.matches(key, KeyCodes.NUMPAD_INSERT)) {
                            return null;
                        }
                    } else {
                        // Any mask other than 10, 2, 8 or 0 gets no action in this variant.
                        if (modifiers != 0) {
                            return null;
                        }
                        long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                        if (KeyCodes.matches(key, KeyCodes.LEFT) || KeyCodes.matches(key, KeyCodes.NUMPAD_LEFT)) {
                            return TextKeyAction.LEFT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.RIGHT) || KeyCodes.matches(key, KeyCodes.NUMPAD_RIGHT)) {
                            return TextKeyAction.RIGHT_CHAR;
                        }
                        if (KeyCodes.matches(key, KeyCodes.UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_UP)) {
                            return TextKeyAction.UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_DOWN)) {
                            return TextKeyAction.DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.CENTER)) {
                            return TextKeyAction.CENTER;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_UP) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_UP)) {
                            return TextKeyAction.PAGE_UP;
                        }
                        if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN) || KeyCodes.matches(key, KeyCodes.NUMPAD_PAGE_DOWN)) {
                            return TextKeyAction.PAGE_DOWN;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_HOME) || KeyCodes.matches(key, KeyCodes.NUMPAD_HOME)) {
                            return TextKeyAction.LINE_START;
                        }
                        if (KeyCodes.matches(key, KeyCodes.MOVE_END) || KeyCodes.matches(key, KeyCodes.NUMPAD_END)) {
                            return TextKeyAction.LINE_END;
                        }
                        if (KeyCodes.matches(key, KeyCodes.ENTER) || KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER)) {
                            return newLine;
                        }
                        if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                            return deletePrevChar;
                        }
                        if (KeyCodes.matches(key, KeyCodes.DELETE)) {
                            return TextKeyAction.DELETE_NEXT_CHAR;
                        }
                        // The dedicated PASTE key jumps to the shared paste return, while CUT,
                        // COPY and TAB get their own actions.
                        if (!KeyCodes.matches(key, KeyCodes.PASTE)) {
                            if (KeyCodes.matches(key, KeyCodes.CUT)) {
                                return cut;
                            }
                            if (KeyCodes.matches(key, KeyCodes.COPY)) {
                                return copy;
                            }
                            if (KeyCodes.matches(key, KeyCodes.TAB)) {
                                return TextKeyAction.TAB;
                            }
                            return null;
                        }
                    }
                    // The paste exit shared by three routes: V under mask 2, Insert under mask 8,
                    // and the PASTE key under mask 0.
                    return paste;
                }
                // Mask 10 maps only Z, to redo; every other key under that mask returns null.
                if (!KeyCodes.matches(CommonUtils.keyOf(keyEvent.getKeyCode()), KeyCodes.KEY_Z)) {
                    return null;
                }
                return redo;
            }
            default: {
                // First layer for the default variant: masks 9 and 1 map the arrow keys to
                // line-level moves and selections, and mask 1 also maps Backspace.
                int modifiers = KeyModifiers.maskOf(keyEvent);
                TextKeyAction action;
                if (modifiers == 9) {
                    long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                        action = TextKeyAction.SELECT_LINE_LEFT;
                    } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                        action = TextKeyAction.SELECT_LINE_RIGHT;
                    } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                        action = TextKeyAction.SELECT_HOME;
                    } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                        action = TextKeyAction.SELECT_END;
                    } else {
                        action = null;
                    }
                } else if (modifiers == 1) {
                    long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                    if (KeyCodes.matches(key, KeyCodes.LEFT)) {
                        action = TextKeyAction.LINE_LEFT;
                    } else if (KeyCodes.matches(key, KeyCodes.RIGHT)) {
                        action = TextKeyAction.LINE_RIGHT;
                    } else if (KeyCodes.matches(key, KeyCodes.UP)) {
                        action = TextKeyAction.HOME;
                    } else if (KeyCodes.matches(key, KeyCodes.DOWN)) {
                        action = TextKeyAction.END;
                    } else if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                        action = TextKeyAction.DELETE_FROM_LINE_START;
                    } else {
                        action = null;
                    }
                } else {
                    action = null;
                }
                // The later layers run only when the first layer found nothing, so an earlier
                // table always takes precedence.
                if (action == null) {
                    int editModifiers = KeyModifiers.maskOf(keyEvent);
                    long key = CommonUtils.keyOf(keyEvent.getKeyCode());
                    // editAction starts as newLine, so Enter or numpad Enter under masks 0, 8, 2
                    // or 10 keeps it. Any other key or mask clears it unless Backspace set
                    // something.
                    TextKeyAction editAction = newLine;
                    if (KeyCodes.matches(key, KeyCodes.BACKSPACE)) {
                        // Backspace deletes a character under masks 0, 8 and 12, a whole word
                        // under masks 2 and 10, and nothing under any other mask.
                        if (editModifiers == 0 || editModifiers == 8 || editModifiers == 12) {
                            editAction = deletePrevChar;
                        } else if (editModifiers == 2 || editModifiers == 10) {
                            editAction = TextKeyAction.DELETE_PREV_WORD;
                        } else {
                            editAction = null;
                        }
                    } else if (!KeyCodes.matches(key, KeyCodes.ENTER) && !KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER)
                            || editModifiers != 0 && editModifiers != 8 && editModifiers != 2 && editModifiers != 10) {
                        editAction = null;
                    }
                    if (editAction != null) {
                        action = editAction;
                    } else {
                        int wordModifiers = KeyModifiers.maskOf(keyEvent);
                        // wordAction starts as selectLineStart, so Home or numpad Home under mask
                        // 8 keeps it. The mask-8 branch overrides it only for End or other keys.
                        TextKeyAction wordAction = selectLineStart;
                        if (wordModifiers == 10) {
                            long wordKey = CommonUtils.keyOf(keyEvent.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT)) {
                                wordAction = TextKeyAction.SELECT_LEFT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT)) {
                                wordAction = TextKeyAction.SELECT_RIGHT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP)) {
                                wordAction = TextKeyAction.SELECT_PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN)) {
                                wordAction = TextKeyAction.SELECT_NEXT_PARAGRAPH;
                            } else {
                                wordAction = null;
                            }
                        } else if (wordModifiers == 2) {
                            long wordKey = CommonUtils.keyOf(keyEvent.getKeyCode());
                            if (KeyCodes.matches(wordKey, KeyCodes.LEFT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_LEFT)) {
                                wordAction = TextKeyAction.LEFT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.RIGHT) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_RIGHT)) {
                                wordAction = TextKeyAction.RIGHT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.UP) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_UP)) {
                                wordAction = TextKeyAction.PREV_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.DOWN) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_DOWN)) {
                                wordAction = TextKeyAction.NEXT_PARAGRAPH;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.KEY_H)) {
                                wordAction = deletePrevChar;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.DELETE)) {
                                wordAction = TextKeyAction.DELETE_NEXT_WORD;
                            } else if (KeyCodes.matches(wordKey, KeyCodes.BACKSLASH)) {
                                wordAction = TextKeyAction.DESELECT;
                            } else {
                                wordAction = null;
                            }
                        } else if (wordModifiers == 8) {
                            long wordKey = CommonUtils.keyOf(keyEvent.getKeyCode());
                            if (!KeyCodes.matches(wordKey, KeyCodes.MOVE_HOME) && !KeyCodes.matches(wordKey, KeyCodes.NUMPAD_HOME)) {
                                if (KeyCodes.matches(wordKey, KeyCodes.MOVE_END) || KeyCodes.matches(wordKey, KeyCodes.NUMPAD_END)) {
                                    wordAction = selectLineEnd;
                                } else {
                                    wordAction = null;
                                }
                            }
                        } else if (wordModifiers == 1 && KeyCodes.matches(CommonUtils.keyOf(keyEvent.getKeyCode()), KeyCodes.DELETE)) {
                            wordAction = TextKeyAction.DELETE_TO_LINE_END;
                        } else {
                            wordAction = null;
                        }
                        // Each layer reads the modifier mask again from the same event, so they
                        // always agree. Only when all layers return null is the base mapping
                        // asked.
                        if (wordAction == null) {
                            // Fall back to the shared base mapping
                            action = ((WidgetUpdater2) KeyMappingRegistry.INSTANCE.base).mapKeyToAction(keyEvent);
                        } else {
                            action = wordAction;
                        }
                    }
                }
                // The action from the first layer that matched, or whatever the base mapping
                // returned.
                return action;
            }
        }
    }

    /**
     * False only when the node has a collapsed config whose clearsChildren is set. A node without
     * a collapsed config counts as editable.
     */
    @Override
    public boolean isEditable(TreeNode node) {
        SemanticsConfig config = node.collapsedConfig();
        return !(config != null && config.clearsChildren);
    }

    /**
     * An identity mapping: the index comes back unchanged.
     */
    @Override
    public int resolve(int i) {
        return i;
    }

    /**
     * True only when the lookup returns exactly Boolean.TRUE; a null or FALSE result both give
     * false.
     */
    @Override
    public boolean isEnabled(NodeElement element) {
        return Intrinsics.areEqual(NodeQueries.find(CommonUtils.requireOwner(element), false), Boolean.TRUE);
    }

    /**
     * An identity mapping, the counterpart of resolve.
     */
    @Override
    public int toIndex(int i) {
        return i;
    }

    /**
     * Variant 25 always uses the plain sans-serif family with the exact weight. Any other variant
     * picks a sans-serif family by weight hundreds, then checks that the platform really supplied
     * it, falling back to plain sans-serif otherwise.
     */
    public Typeface resolveTypeface(FontFamilyKind family, TextWeight textWeight, int fontStyle) {
        switch (this.variant) {
            case 25:
                family.getClass();
                return createTypeface("sans-serif", textWeight, fontStyle);
            default:
                String familyName = "sans-serif-thin";
                family.getClass();
                int weight = textWeight.weight;
                // The mapping is 0–1 to thin, 2–3 to light, 4 to regular, 5 to medium, 6–7 to
                // regular, 8–10 to black, and negative values or 11 and up to regular. Examples:
                // 100 gives thin, 300 light, 700 regular, 900 black.
                int weightClass = weight / 100;
                if (weightClass < 0 || weightClass >= 2) {
                    if (2 <= weightClass && weightClass < 4) {
                        familyName = "sans-serif-light";
                    } else if (weightClass != 4) {
                        if (weightClass == 5) {
                            familyName = "sans-serif-medium";
                        } else if ((6 <= weightClass && weightClass < 8) || !(8 <= weightClass && weightClass < 11)) {
                            familyName = "sans-serif";
                        } else {
                            familyName = "sans-serif-black";
                        }
                    } else {
                        familyName = "sans-serif";
                    }
                }
                Typeface typeface = null;
                // Always true here: thin is the starting value and every branch assigns a
                // non-empty family name.
                if (familyName.length() != 0) {
                    Typeface candidate = createTypefaceFromStyle(familyName, textWeight, fontStyle);
                    // A result equal to the default means the named family is not available
                    if (KotlinOps.areEqual(candidate, Typeface.create(Typeface.DEFAULT, TypefaceStyles.styleFor(textWeight, fontStyle))) || KotlinOps.areEqual(candidate, createTypefaceFromStyle(null, textWeight, fontStyle))) {
                        candidate = null;
                    }
                    typeface = candidate;
                }
                // When the named family was rejected, plain sans-serif with the same style is
                // returned, so the result is never null.
                return typeface == null ? createTypefaceFromStyle("sans-serif", textWeight, fontStyle) : typeface;
        }
    }

    /**
     * Does nothing; there is no state to clear.
     */
    @Override
    public void reset() {
    }

    /**
     * Converts the position into the outer coordinator's parent space and hit-tests it there with
     * the semantics source. The pointer type is always passed as 1, and the layer flag is passed
     * on unchanged.
     */
    @Override
    public void scheduleOffset(TreeNode node, long position, HitResults results, int pointerType, boolean inLayer) {
        CoordinatorChain chain = node.chain;
        LayoutCoordinator outer = (LayoutCoordinator) chain.outer;
        SharedLambda layerBlock = LayoutCoordinator.LAYER_BLOCK;
        long parentPosition = outer.fromParentPosition(position);
        ((LayoutCoordinator) chain.outer).hitTest(LayoutCoordinator.SEMANTICS_SOURCE, parentPosition, results, 1, inLayer);
    }

    /**
     * Does nothing; the index and value are discarded.
     */
    @Override
    public void setValue(int i, Object obj) {
    }

    /**
     * Does nothing with the source or either index.
     */
    public void onDataChanged(ChangeSource source, int i, int i2) {
    }
}
