/*
 * Runs one of three suspend jobs through a single invoke call, picked by which constructor built
 * the instance. The first loads the pager's current week of events on the Default dispatcher. The
 * second fetches the schedule for the week after the current page into a shared cache. The third
 * reconciles app tasks and courses with device calendar events: it reads calendars, events and
 * reminders through the content resolver, plans creates, updates and deletes from stored link
 * fingerprints, applies the writes and saves the links as JSON in preferences. Each constructor
 * fills only its own group of lateinit fields, and invoke reads only the group that its kind set.
 */
package unnamed

import android.content.Context
import android.provider.CalendarContract
import androidx.compose.foundation.pager.PagerState as PageState
import androidx.compose.foundation.pager.PagerState as WeekPager
import androidx.compose.runtime.MutableState as StateHolder
import app.synotec.GokeApp
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.Building as Account
import unnamed.CalendarSync as CalendarSyncManager
import unnamed.CalendarTaskLink as TaskLink
import unnamed.DeviceEvent as CalendarEvent
import unnamed.ItemState as Task
import unnamed.JxfwState as LoginState
import unnamed.SemesterSource as ScheduleData

/**
 * kind is 0, 1 or 2, fixed by whichever secondary constructor ran; the primary constructor is
 * private, so no other value can be set from outside and invoke's else branch only ever sees 2.
 */
class CalendarSyncJob private constructor(private val kind: Int) {
    /**
     * Fields set only by the kind-0 constructor; reading them on another kind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pager: WeekPager
    private lateinit var schedule: ScheduleData
    private lateinit var weekDate: LocalDate
    private lateinit var firstDayOfWeek: DayOfWeek
    private lateinit var weekSettings: WeekSettings
    private lateinit var selectedDate: LocalDate
    private lateinit var taskState: TaskState
    /**
     * Shared by kinds 0 and 1: passed through to loadWeekEvents for kind 0, and used as the last
     * page that may be prefetched for kind 1.
     */
    private var pageCount = 0
    private lateinit var context: Context

    /**
     * Fields set only by the kind-1 constructor.
     */
    private var account: Account? = null
    private lateinit var loginState: StateHolder<LoginState>
    private lateinit var pageState: PageState
    private lateinit var semester: SemesterCalendar
    /**
     * Cache keyed by (account id, week date); it is replaced with a new map on each insert rather
     * than mutated in place.
     */
    private lateinit var weekCache: StateHolder<Map<Pair<String, LocalDate>, Map<*, *>>>
    private lateinit var app: GokeApp

    /**
     * Fields set only by the kind-2 constructor.
     */
    private lateinit var manager: CalendarSyncManager
    private lateinit var settings: CalendarSyncSettings

    constructor(
        pager: WeekPager,
        schedule: ScheduleData,
        weekDate: LocalDate,
        firstDayOfWeek: DayOfWeek,
        weekSettings: WeekSettings,
        selectedDate: LocalDate,
        taskState: TaskState,
        pageCount: Int,
        context: Context,
    ) : this(0) {
        this.pager = pager
        this.schedule = schedule
        this.weekDate = weekDate
        this.firstDayOfWeek = firstDayOfWeek
        this.weekSettings = weekSettings
        this.selectedDate = selectedDate
        this.taskState = taskState
        this.pageCount = pageCount
        this.context = context
    }

    constructor(
        account: Account?,
        pageCount: Int,
        loginState: StateHolder<LoginState>,
        pageState: PageState,
        semester: SemesterCalendar,
        weekCache: StateHolder<Map<Pair<String, LocalDate>, Map<*, *>>>,
        app: GokeApp,
    ) : this(1) {
        this.account = account
        this.pageCount = pageCount
        this.loginState = loginState
        this.pageState = pageState
        this.semester = semester
        this.weekCache = weekCache
        this.app = app
    }

    constructor(manager: CalendarSyncManager, settings: CalendarSyncSettings) : this(2) {
        this.manager = manager
        this.settings = settings
    }

    /**
     * The result is Any because the first two branches yield Unit and only sync returns a write
     * count.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any = when (kind) {
        0 -> loadWeek()
        1 -> prefetchNextWeek(scope)
        else -> sync()
    }

    private suspend fun loadWeek() {
        // The page is read before switching dispatchers, so the week loaded is the one showing
        // when the job was invoked.
        val page = pager.currentPage
        withContext(Dispatchers.Default) {
            loadWeekEvents(
                page, schedule, weekDate, firstDayOfWeek, weekSettings, selectedDate, taskState, pageCount,
                context
            )
        }
    }

    // Loads the week after the current page ahead of time, unless it is cached already.
    private suspend fun prefetchNextWeek(scope: CoroutineScope) {
        // Returns at once when there is no account or it has no id, since the cache key needs the
        // id.
        val accountId = account?.id ?: return
        // Nothing is fetched while logged out or on the last page; for example, with pageCount 20
        // and currentPage 20 there is no following week to load.
        if (!loginState.value.isLoggedIn || pageState.currentPage >= pageCount) {
            return
        }
        // The date for page currentPage + 1 (second argument 1) forms the cache key together with
        // the account id, so a week already fetched is not requested again.
        val date = semester.dateOf(pageState.currentPage + 1, 1)
        val key = accountId to date
        if (weekCache.value.containsKey(key)) {
            return
        }
        // A failed load is swallowed and the cache stays unchanged, so a later invoke tries again;
        // on success, assigning a new map to the state makes observers see the addition.
        scope.runCatching { app.getJxfw().loadSchedule(accountId, date, false) }
            .onSuccess { weekCache.value = weekCache.value + (key to it) }
    }

    // Two-way sync between app tasks/courses and the device calendars; returns the number of calendar writes.
    private suspend fun sync(): Int {
        val calendars = manager.queryCalendars()
        val allIds = calendars.map { it.id }.toSet()
        val writable = calendars.filter { it.writable }.map { it.id }.toSet()
        // Configured calendars that no longer exist on the device drop out here, and intersect
        // keeps the order of settings.calendarIds.
        val selected = settings.calendarIds intersect allIds
        // The configured target counts only if it is both selected and writable; otherwise the
        // first selected writable calendar is used, and target is null if there is none.
        val target = settings.targetCalendarId?.takeIf { it in selected && it in writable }
            ?: selected.firstOrNull { it in writable }
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        val currentTasks = manager.taskRepository.store.state.value
        val preferences = manager.preferenceStore.current()
        val courseLinks = manager.linkStore.courseLinks()
        // Calendars referenced by stored course links are queried too, even when they are not
        // selected, so their course events can still be matched.
        val queryIds = (selected + courseLinks.map { it.calendarId }).toList()

        val events: List<CalendarEvent>
        if (queryIds.isEmpty()) {
            events = emptyList()
        } else {
            val context = manager.context
            // The window runs from 90 days back (90 × 86,400,000 = 7,776,000,000 ms) to 365 days
            // ahead; recurring events pass the selection whatever their start.
            val rangeStart = now - 90L * 24 * 60 * 60 * 1000
            val rangeEnd = now + 365L * 24 * 60 * 60 * 1000
            // One placeholder per id, e.g. three ids give "?,?,?"; selectionArgs lists the ids in
            // the same order, then the range start and end.
            val placeholders = queryIds.joinToString(",") { "?" }
            val selection =
                "calendar_id IN ($placeholders) AND (rrule IS NOT NULL OR (dtstart >= ? AND dtstart <= ?))"
            val selectionArgs = (queryIds.map { it.toString() } +
                listOf(rangeStart.toString(), rangeEnd.toString())).toTypedArray()
            // Cursor reads below use these column positions 0 to 11, so reordering this array
            // changes what each getter reads.
            val projection = arrayOf(
                "_id", "calendar_id", "title", "description", "eventLocation", "dtstart", "dtend", "duration",
                "allDay", "rrule", "deleted", "customAppUri"
            )
            val found = ArrayList<CalendarEvent>()
            // If the query fails, the sync ends with its error, so linked events are not taken for
            // removed ones.
            runCatching {
                context.contentResolver.query(
                    CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        val calendarId = cursor.getLong(1)
                        val title = cursor.getString(2) ?: ""
                        val description = cursor.getString(3) ?: ""
                        val location = cursor.getString(4) ?: ""
                        // Rows without a start time are skipped entirely.
                        if (cursor.isNull(5)) {
                            continue
                        }
                        val start = cursor.getLong(5)
                        // A missing or non-positive end becomes null.
                        val end = if (cursor.isNull(6)) null else cursor.getLong(6).takeIf { it > 0L }
                        val duration = cursor.getString(7)?.takeIf { !it.isBlank() }
                        // A null flag column counts as false for allDay and deleted.
                        val allDay = !cursor.isNull(8) && cursor.getInt(8) != 0
                        val rrule = cursor.getString(9)?.takeIf { !it.isBlank() }
                        val deleted = !cursor.isNull(10) && cursor.getInt(10) != 0
                        val customAppUri = cursor.getString(11)?.takeIf { !it.isBlank() }
                        // reminderMinutes is left null here and filled in after the reminder
                        // query.
                        found.add(
                            CalendarEvent(
                                id, calendarId, title, description, location, start, end, duration, allDay, rrule,
                                null, deleted, customAppUri
                            )
                        )
                    }
                }
            }.getOrThrow()
            if (found.isNotEmpty()) {
                // First non-negative reminder of each event, queried in chunks of 200 ids.
                val reminders = HashMap<Long, Int>()
                // Ids are queried 200 at a time to keep the placeholder list bounded; 450 events
                // give chunks of 200, 200 and 50.
                for (chunk in found.map { it.id }.chunked(200)) {
                    val chunkPlaceholders = chunk.joinToString(",") { "?" }
                    runCatching {
                        context.contentResolver.query(
                            CalendarContract.Reminders.CONTENT_URI,
                            arrayOf("event_id", "minutes"),
                            "event_id IN ($chunkPlaceholders)",
                            chunk.map { it.toString() }.toTypedArray(),
                            null
                        )?.use { cursor ->
                            while (cursor.moveToNext()) {
                                val eventId = cursor.getLong(0)
                                val minutes = cursor.getInt(1)
                                // Only the first non-negative value seen per event is kept; the
                                // query gives no sort order, so with several reminders the cursor
                                // order decides which one wins.
                                if (minutes >= 0 && !reminders.containsKey(eventId)) {
                                    reminders[eventId] = minutes
                                }
                            }
                        }
                    }.getOrThrow()
                }
                // Events with no qualifying reminder keep a null reminderMinutes.
                events = found.map { it.copy(reminderMinutes = reminders[it.id]) }
            } else {
                events = emptyList()
            }
        }
        // Set before any calendar writes and set again, three seconds ahead, after all of them at
        // the end of sync.
        manager.ignoreChangesUntil = System.currentTimeMillis() + 5000L

        var count = 0
        if (settings.syncTasks && selected.isNotEmpty()) {
            // A missing or undecodable link list becomes empty; pairings are then rebuilt only for
            // events whose custom URI names an existing task.
            val stored = manager.linkStore.prefs.getString("task_links", null)
            val links: List<TaskLink> = if (stored == null) {
                emptyList()
            } else {
                runCatching { Json.decodeFromString(ListSerializer(TaskLink.serializer()), stored) }
                    .getOrDefault(emptyList())
            }
            val reminderMinutes = preferences.reminderMinutes
            val tasks = currentTasks.tasks

            val plan: TaskSyncPlan
            if (selected.isEmpty()) {
                plan = TaskSyncPlan(null, emptyList(), emptyList(), emptyList(), emptyList())
            } else {
                val tasksById = tasks.associateBy { it.id }
                // Candidates are events in selected calendars, minus those whose URI carries the
                // course prefix, which the course sync handles.
                val candidates = events.filter { event ->
                    val uri = event.customAppUri
                    event.calendarId in selected && (uri == null || !uri.startsWith("goke://course/"))
                }
                // Events are keyed by (calendar id, event id), the same pair that links store.
                val eventsByKey = candidates.associateBy { it.calendarId to it.id }
                val changes = ArrayList<TaskChange>()
                val creates = ArrayList<EventCreate>()
                val updates = ArrayList<EventUpdate>()
                val deletes = ArrayList<EventDelete>()
                val keptLinks = ArrayList<TaskLink>()
                val linkedTaskIds = HashSet<String>()
                val linkedEventKeys = HashSet<Pair<Long, Long>>()
                val allLinks = ArrayList(links)
                val knownTaskIds = links.mapTo(HashSet()) { it.taskId }
                val knownEventKeys = links.mapTo(HashSet()) { it.calendarId to it.eventId }

                // Events that point at an app task but have no stored link yet.
                for (event in candidates) {
                    if (event.deleted || (event.calendarId to event.id) in knownEventKeys) {
                        continue
                    }
                    val uri = event.customAppUri ?: continue
                    if (!uri.startsWith("goke://task/")) {
                        continue
                    }
                    val taskId = uri.removePrefix("goke://task/")
                    if (taskId in knownTaskIds) {
                        continue
                    }
                    val task = tasksById[taskId] ?: continue
                    allLinks.add(
                        TaskLink(
                            taskId, event.calendarId, event.id, taskFingerprint(task, reminderMinutes, zone),
                            eventFingerprint(event, zone, reminderMinutes), now
                        )
                    )
                    knownTaskIds.add(taskId)
                    knownEventKeys.add(event.calendarId to event.id)
                }

                for (link in allLinks) {
                    // Links to calendars that are no longer selected are neither acted on nor
                    // kept, so they vanish when the links are saved.
                    if (link.calendarId !in selected) {
                        continue
                    }
                    val task = tasksById[link.taskId]
                    val event = eventsByKey[link.calendarId to link.eventId]
                    // The task counts as linked even if it is missing or inactive, so the create
                    // loop below never makes a second event for it.
                    linkedTaskIds.add(link.taskId)
                    if (event != null) {
                        linkedEventKeys.add(link.calendarId to link.eventId)
                    }
                    // An archived task can still be active here, while the create loop skips
                    // archived tasks.
                    val taskActive = task != null && task.deletedAt == null && !task.completed && isSchedulable(task)
                    val eventActive = event != null && !event.deleted
                    // When both sides are gone, the link is simply dropped.
                    if (!taskActive && !eventActive) {
                        continue
                    }
                    // Task gone or inactive while the event still exists: the event is deleted.
                    // The reverse case deletes the task. Neither link is kept.
                    if (!taskActive) {
                        deletes.add(EventDelete(link.calendarId, link.eventId))
                    } else if (!eventActive) {
                        changes.add(TaskDeleted(checkNotNull(task)))
                    } else {
                        val activeTask = checkNotNull(task)
                        val activeEvent = checkNotNull(event)
                        val taskHash = taskFingerprint(activeTask, reminderMinutes, zone)
                        val eventHash = eventFingerprint(activeEvent, zone, reminderMinutes)
                        // Each side is compared with the fingerprint stored at the last sync to
                        // see which side changed.
                        val taskSame = taskHash == link.taskHash
                        val eventSame = eventHash == link.eventHash
                        if (taskSame && eventSame) {
                            keptLinks.add(link)
                        } else if (!taskSame && eventSame) {
                            // Only the task changed: its draft overwrites the event, or the event
                            // is deleted when the task no longer yields a draft.
                            val draft = toEventDraft(activeTask, link.calendarId, reminderMinutes, zone)
                            if (draft != null) {
                                updates.add(EventUpdate(activeTask.id, link.calendarId, link.eventId, taskHash, draft))
                            } else {
                                deletes.add(EventDelete(link.calendarId, link.eventId))
                            }
                        } else if (taskSame && !eventSame) {
                            // Only the event changed: it is applied to the task, and the link is
                            // rebuilt with the task's new fingerprint and the current event
                            // fingerprint.
                            val updated = applyEventToTask(activeTask, activeEvent, reminderMinutes, zone, now)
                            if (updated != activeTask) {
                                changes.add(TaskUpdated(activeTask, updated))
                            }
                            val updatedHash = taskFingerprint(updated, reminderMinutes, zone)
                            keptLinks.add(TaskLink(updated.id, link.calendarId, link.eventId, updatedHash, eventHash, now))
                        } else if (activeTask.updatedAt >= link.syncedAt) {
                            // Both sides changed: the newer task wins.
                            val draft = toEventDraft(activeTask, link.calendarId, reminderMinutes, zone)
                            // With no draft, nothing is queued and the link is not kept for this
                            // conflict.
                            if (draft != null) {
                                updates.add(EventUpdate(activeTask.id, link.calendarId, link.eventId, taskHash, draft))
                            }
                        } else {
                            // Event wins when the task was last updated before the link's sync
                            // time, e.g. updatedAt 1000 against syncedAt 2000.
                            val updated = applyEventToTask(activeTask, activeEvent, reminderMinutes, zone, now)
                            if (updated != activeTask) {
                                changes.add(TaskUpdated(activeTask, updated))
                            }
                            val updatedHash = taskFingerprint(updated, reminderMinutes, zone)
                            keptLinks.add(TaskLink(updated.id, link.calendarId, link.eventId, updatedHash, eventHash, now))
                        }
                    }
                }

                // Uses the target if it is selected, else the first selected calendar, which may
                // be read-only; creates in it are then skipped at write time.
                val createCalendarId = target?.takeIf { it in selected } ?: selected.firstOrNull()
                if (createCalendarId != null) {
                    for (task in tasks) {
                        val taskId = task.id
                        // Each unlinked, active, unarchived, schedulable task gets one create;
                        // tasks for which toEventDraft gives null are skipped.
                        if (taskId !in linkedTaskIds && task.deletedAt == null && !task.completed && !task.archived &&
                            isSchedulable(task)
                        ) {
                            val draft = toEventDraft(task, createCalendarId, reminderMinutes, zone) ?: continue
                            creates.add(EventCreate(taskId, taskFingerprint(task, reminderMinutes, zone), draft))
                            linkedTaskIds.add(taskId)
                        }
                    }
                }

                // Unlinked calendar events become new imported tasks.
                for (event in candidates) {
                    // Only events that no processed link matched reach the import step.
                    if ((event.calendarId to event.id) in linkedEventKeys || event.deleted) {
                        continue
                    }
                    val uri = event.customAppUri
                    val taskId = if (uri != null && uri.startsWith("goke://task/")) {
                        uri.removePrefix("goke://task/")
                    } else {
                        null
                    }
                    // An event that names a soft-deleted task is deleted instead of being imported
                    // as a new task.
                    if (taskId != null && tasksById[taskId]?.deletedAt != null) {
                        deletes.add(EventDelete(event.calendarId, event.id))
                        continue
                    }
                    // Any other unmatched event becomes a new imported task with a random id,
                    // filled in from the event.
                    val task = applyEventToTask(
                        Task(
                            id = UUID.randomUUID().toString(),
                            title = "",
                            source = TaskSource.IMPORT,
                            updatedAt = now,
                        ),
                        event, reminderMinutes, zone, now
                    )
                    changes.add(TaskCreated(task))
                    keptLinks.add(
                        TaskLink(
                            task.id, event.calendarId, event.id, taskFingerprint(task, reminderMinutes, zone),
                            eventFingerprint(event, zone, reminderMinutes), now
                        )
                    )
                }

                // A change batch is built only when there are task changes to apply.
                val batch = if (changes.isEmpty()) {
                    null
                } else {
                    ChangeBatch(
                        UUID.randomUUID().toString(), "\u7cfb\u7edf\u65e5\u5386\u540c\u6b65", TaskSource.IMPORT,
                        now, changes
                    )
                }
                plan = TaskSyncPlan(batch, creates, updates, deletes, keptLinks)
            }

            // Kept links form the base; update and create links are added only after their
            // calendar write succeeds, so a failed write leaves the pair unlinked for the next
            // sync.
            val newLinks = ArrayList(plan.keptLinks)
            for (delete in plan.deletes) {
                // Deletes in read-only calendars are skipped; count grows only for writes that
                // succeed.
                if (delete.calendarId in writable && manager.deleteEvent(delete.eventId)) {
                    count++
                }
            }
            for (update in plan.updates) {
                if (update.calendarId in writable && manager.updateEvent(update.eventId, update.draft)) {
                    count++
                    val event = draftToEvent(update.eventId, update.draft)
                    // The event fingerprint is computed from the draft as written rather than by
                    // re-reading the event.
                    newLinks.add(
                        TaskLink(
                            update.taskId, update.calendarId, update.eventId, update.taskHash,
                            eventFingerprint(event, zone, preferences.reminderMinutes), now
                        )
                    )
                }
            }
            for (create in plan.creates) {
                // Creates aimed at read-only calendars are dropped, and no link is recorded for
                // them.
                if (create.draft.calendarId in writable) {
                    val eventId = manager.insertEvent(create.draft)
                    if (eventId != null) {
                        count++
                        val event = draftToEvent(eventId, create.draft)
                        newLinks.add(
                            TaskLink(
                                create.taskId, create.draft.calendarId, eventId, create.taskHash,
                                eventFingerprint(event, zone, preferences.reminderMinutes), now
                            )
                        )
                    }
                }
            }
            val batch = plan.batch
            if (batch != null && batch.changes.isNotEmpty()) {
                // The batch is applied on the IO dispatcher, and each task change adds one to the
                // count.
                withContext(Dispatchers.IO) {
                    manager.taskRepository.applyBatch(batch, false)
                }
                count += batch.changes.size
            }
            // The stored list is replaced wholesale, so any link that was not kept or re-added is
            // forgotten.
            val encoded = Json.encodeToString(ListSerializer(TaskLink.serializer()), newLinks)
            manager.linkStore.prefs.edit().putString("task_links", encoded).apply()
        }

        val storedCourseLinks = manager.linkStore.courseLinks()
        // Course events are written only when task sync, course sync and a usable target are all
        // present.
        val syncCourses = settings.syncTasks && settings.syncCourses && target != null
        // With stored course links, planning still runs when course sync is off, and syncCourses
        // false is passed to the planner.
        if (syncCourses || storedCourseLinks.isNotEmpty()) {
            val state = manager.taskRepository.store.state.value
            val plan = planCourseSync(state, syncCourses, target, storedCourseLinks, events, zone)
            val newCourseLinks = ArrayList(plan.kept)
            // Unlike the task writes, course deletes, updates and creates are not checked against
            // the writable set.
            for (delete in plan.deletes) {
                if (manager.deleteEvent(delete.eventId)) {
                    count++
                }
            }
            for (update in plan.updates) {
                if (manager.updateEvent(update.eventId, update.draft)) {
                    count++
                    newCourseLinks.add(CourseLink(update.courseKey, update.calendarId, update.eventId, update.fingerprint))
                }
            }
            for (create in plan.creates) {
                val eventId = manager.insertEvent(create.draft)
                if (eventId != null) {
                    count++
                    newCourseLinks.add(CourseLink(create.courseKey, create.draft.calendarId, eventId, create.fingerprint))
                }
            }
            // Course links are replaced as a whole with the kept links plus those whose writes
            // succeeded.
            val encoded = Json.encodeToString(ListSerializer(CourseLink.serializer()), newCourseLinks)
            manager.linkStore.prefs.edit().putString("course_links", encoded).apply()
        }

        manager.ignoreChangesUntil = System.currentTimeMillis() + 3000L
        // The last sync time is saved after all writes, and the UI state receives the new settings
        // and calendar list.
        val updatedSettings = settings.copy(lastSyncAt = System.currentTimeMillis())
        manager.linkStore.saveSyncSettings(updatedSettings)
        manager.uiState.value = manager.uiState.value.copy(updatedSettings, calendars, false, null)
        // The count sums successful event deletes, updates and creates for both tasks and courses,
        // plus the number of task changes applied.
        return count
    }
}
