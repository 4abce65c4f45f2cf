/*
 * Turns the app's tasks and the current semester's courses into device-calendar event drafts, and
 * plans course export by comparing the links stored at the last sync with the events now in the
 * calendar. Task drafts come from toEventDraft. Course drafts come from courseDrafts, which makes
 * one weekly repeating event per run of evenly spaced weeks. A change is detected by comparing
 * SHA-256 fingerprints of the exported fields, so a draft and an event match when their text,
 * local times, length, rule and effective reminder agree. In the other direction, applyEventToTask
 * folds an edited event back into its task, and applyBatch commits such task changes as a single
 * history entry.
 */
package unnamed

import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.serialization.Serializable

// The pieces CalendarSyncJob.kt plans calendar export with: events as the calendar holds them, the
// drafts it writes, the links it keeps, and the rules that turn tasks and courses into events.

/** An event of a device calendar; an all-day one starts at UTC midnight. */
data class DeviceEvent(
    val id: Long,
    val calendarId: Long,
    val title: String,
    val description: String,
    val location: String,
    val start: Long,
    val end: Long?,
    val duration: String?,
    val allDay: Boolean,
    val rrule: String?,
    val reminderMinutes: Int?,
    val deleted: Boolean,
    val customAppUri: String?,
)

/** An event to write; a repeating one has a [duration] instead of an [end]. */
data class EventDraft(
    val calendarId: Long,
    val title: String,
    val description: String,
    val location: String,
    val start: Long,
    val end: Long?,
    val duration: String?,
    val allDay: Boolean,
    val rrule: String?,
    val reminderMinutes: Int?,
    val customAppUri: String,
    val timeZone: String,
)

/** A task and its event as they were at the last sync, by their fingerprints. */
@Serializable
data class CalendarTaskLink(
    val taskId: String,
    val calendarId: Long,
    val eventId: Long,
    val taskHash: String,
    val eventHash: String,
    val syncedAt: Long,
)

/** A course meeting run and the event it was written as. */
@Serializable
data class CourseLink(val courseKey: String, val calendarId: Long, val eventId: Long, val fingerprint: String)

/**
 * One event to write for a task, with the task fingerprint to store in its new link.
 */
class EventCreate(val taskId: String, val taskHash: String, val draft: EventDraft)

/**
 * Rewrites an existing event, found by its calendar and event id, with a new draft.
 */
class EventUpdate(val taskId: String, val calendarId: Long, val eventId: Long, val taskHash: String, val draft: EventDraft)

class EventDelete(val calendarId: Long, val eventId: Long)

/**
 * The task side of a sync: an optional batch of task changes, the event writes, and the links
 * carried over unchanged.
 */
class TaskSyncPlan(
    val batch: ChangeBatch?,
    val creates: List<EventCreate>,
    val updates: List<EventUpdate>,
    val deletes: List<EventDelete>,
    val keptLinks: List<CalendarTaskLink>,
)

/** A change to the app's tasks that calendar events ask for. */
sealed class TaskChange

class TaskCreated(val task: ItemState) : TaskChange()

/**
 * Carries the task before and after the change; applyBatch writes only the after state.
 */
class TaskUpdated(val before: ItemState, val after: ItemState) : TaskChange()

class TaskDeleted(val task: ItemState) : TaskChange()

/** Task changes applied as one change in the history, named [description]. */
class ChangeBatch(val id: String, val description: String, val source: String, val createdAt: Long, val changes: List<TaskChange>)

/** Where tasks came from. */
object TaskSource {
    const val IMPORT = "calendar"
}

/**
 * A course run to add as a new event, with its draft's fingerprint to store in the new link.
 */
class CourseEventCreate(val courseKey: String, val fingerprint: String, val draft: EventDraft)

/**
 * Rewrites a linked course event; the fingerprint is the new draft's, and it replaces the one in
 * the link.
 */
class CourseEventUpdate(val courseKey: String, val calendarId: Long, val eventId: Long, val fingerprint: String, val draft: EventDraft)

/**
 * The result of planCourseSync: links left as they are, events to remove, and events to rewrite or
 * to write anew.
 */
class CoursePlan(
    val kept: List<CourseLink>,
    val deletes: List<EventDelete>,
    val updates: List<CourseEventUpdate>,
    val creates: List<CourseEventCreate>,
)

/** The repository's schedule side, as calendar export names it. */
val RecordRepository.store: ScheduleStore get() = scheduleStore

/** Applies [batch] as one change in the history. */
fun RecordRepository.applyBatch(batch: ChangeBatch, @Suppress("UNUSED_PARAMETER") notify: Boolean): OplogEntry? {
    // A created task contributes itself and an updated one its after state; a deletion contributes
    // nothing here and is collected by id below.
    val upserts = batch.changes.mapNotNull {
        when (it) {
            is TaskCreated -> it.task
            is TaskUpdated -> it.after
            is TaskDeleted -> null
        }
    }
    val deletes = batch.changes.filterIsInstance<TaskDeleted>().map { it.task.id }
    return commit(upserts, deletes, batch.description, batch.source)
}

/**
 * The names export uses for the task's done and dropped flags.
 */
val ItemState.completed: Boolean get() = done

val ItemState.archived: Boolean get() = dropped

/**
 * A task is schedulable when it has a time block or a due date; toEventDraft returns null for
 * exactly the other tasks.
 */
fun isSchedulable(task: ItemState): Boolean = (task.blockStart ?: task.due) != null

/**
 * The event [task] is written as: at its time block, else at its due time (an all-day event when
 * it has no time); null when it has neither.
 */
fun toEventDraft(task: ItemState, calendarId: Long, reminderMinutes: Int, zone: ZoneId): EventDraft? {
    val at = task.blockStart ?: task.due ?: return null
    // A time block makes a timed event unless the task is flagged all-day, while a due date with
    // no time makes an all-day event.
    val allDay = task.allDay || (task.blockStart == null && !task.hasTime)
    val start: Long
    val seconds: Long
    if (allDay) {
        // An all-day event starts at UTC midnight of the task's date, whatever the zone, and lasts
        // one day (86,400 s).
        start = at.toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        seconds = 86_400L
    } else {
        start = at.atZone(zone).toInstant().toEpochMilli()
        // A block lasts its minutes, treating null as 0: 90 minutes gives 5,400 s, so the end
        // falls 5,400,000 ms after the start. A due time has zero length, so its end equals its
        // start.
        seconds = if (task.blockStart != null) (task.blockMinutes ?: 0) * 60L else 0L
    }
    // A repeating task gets an RRULE, which switches the length below from an end time to a
    // duration such as P5400S.
    val rrule = task.repeat?.let { repeatRule(it, allDay) }
    // The reminder is the task's own offset, else the default; the time zone is UTC for all-day
    // drafts, matching their UTC-midnight start.
    return EventDraft(
        calendarId, task.title, task.note, "", start,
        if (rrule == null) start + seconds * 1000 else null,
        if (rrule == null) null else "P${seconds}S",
        allDay, rrule, task.reminder?.offset ?: reminderMinutes, "goke://task/${task.id}",
        if (allDay) "UTC" else zone.id,
    )
}

/**
 * Builds an RFC 5545 rule and relies on the frequency's enum name being the FREQ value. For
 * example, weekly with interval 2 and weekdays {3, 1} gives FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE.
 */
private fun repeatRule(rule: RepeatRule, allDay: Boolean): String {
    val parts = arrayListOf("FREQ=${rule.frequency.name}", "INTERVAL=${rule.interval}")
    if (rule.frequency == RepeatFrequency.WEEKLY && rule.weekdays.isNotEmpty()) {
        val days = listOf("MO", "TU", "WE", "TH", "FR", "SA", "SU")
        // Weekdays run from 1 for Monday to 7 for Sunday; any value outside that range is clamped
        // to MO or SU rather than failing.
        parts += "BYDAY=" + rule.weekdays.sorted().joinToString(",") { days[(it - 1).coerceIn(0, 6)] }
    }
    // UNTIL is the date in basic ISO form. A timed event gets the end of that day in UTC appended,
    // while an all-day event gets the date alone.
    rule.until?.let { parts += "UNTIL=" + it.format(DateTimeFormatter.BASIC_ISO_DATE) + if (allDay) "" else "T235959Z" }
    // COUNT is added whenever it is set, so a rule can carry both UNTIL and COUNT.
    rule.count?.let { parts += "COUNT=$it" }
    return parts.joinToString(";")
}

/**
 * Views a draft as a stored, undeleted event with the given id, so fingerprints hash drafts and
 * calendar events the same way.
 */
fun draftToEvent(eventId: Long, draft: EventDraft): DeviceEvent = DeviceEvent(
    eventId, draft.calendarId, draft.title, draft.description, draft.location, draft.start, draft.end,
    draft.duration, draft.allDay, draft.rrule, draft.reminderMinutes, false, draft.customAppUri,
)

/** What of [event] export reads, as text that changes when any of it changes. */
fun eventFingerprint(event: DeviceEvent, zone: ZoneId, reminderMinutes: Int): String {
    // Times are rendered as local wall-clock text in zone, or as the UTC date for all-day events,
    // so all-day events compare by date alone.
    fun moment(millis: Long): String =
        if (event.allDay) Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().toString()
        else LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zone).toString()
    // The unit separator keeps neighbouring fields from running together. A null end or rule joins
    // as the text null. A missing reminder counts as the default, so an event with no reminder
    // matches a draft that uses the default.
    val text = listOf(
        event.title, event.description, event.location, moment(event.start), event.end?.let { moment(it) },
        event.duration, event.allDay, event.rrule, event.reminderMinutes ?: reminderMinutes,
    ).joinToString("\u001f")
    // The SHA-256 digest, written as 64 lowercase hex digits.
    return MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}

/** The fingerprint of the event [task] is written as. */
fun taskFingerprint(task: ItemState, reminderMinutes: Int, zone: ZoneId): String {
    // A task with no block or due date gets text of its own, which no hex digest can equal and
    // which still changes with the title.
    val draft = toEventDraft(task, 0L, reminderMinutes, zone) ?: return "unscheduled:" + task.title
    // The calendar and event ids are zero here because the fingerprint reads neither of them.
    return eventFingerprint(draftToEvent(0L, draft), zone, reminderMinutes)
}

/** The length of an event in ms: to its end, else its RFC 5545 duration ("P3600S", "PT1H", "P1D"). */
private fun lengthOf(event: DeviceEvent): Long {
    // An explicit end wins; a repeating event has none and falls back to its duration.
    event.end?.let { return it - event.start }
    val duration = event.duration ?: return 0L
    // Drafts write durations as P<seconds>S, which Duration.parse rejects because there is no T,
    // so that form is read here: P3600S gives 3,600,000 ms.
    Regex("P(\\d+)S").matchEntire(duration)?.let { return it.groupValues[1].toLong() * 1000 }
    // Other forms go to Duration.parse, so PT1H gives 3,600,000 ms and P1D gives 86,400,000 ms;
    // anything unparseable counts as zero length.
    return runCatching { java.time.Duration.parse(duration).toMillis() }.getOrDefault(0L)
}

/**
 * [task] with the title, note, time and reminder of [event], stamped [now]; the same task when
 * nothing differs.
 */
fun applyEventToTask(task: ItemState, event: DeviceEvent, reminderMinutes: Int, zone: ZoneId, now: Long): ItemState {
    var updated = if (event.allDay) {
        // All-day events start at UTC midnight, so the date is read in UTC and not in zone.
        val date = Instant.ofEpochMilli(event.start).atZone(ZoneOffset.UTC).toLocalDate()
        // A due date already on that day keeps its time of day; otherwise the due moves to the
        // start of the new date. The block is cleared, and allDay becomes true when the task had a
        // time or a block.
        task.copy(
            title = event.title, note = event.description,
            due = task.due?.takeIf { it.toLocalDate() == date } ?: date.atStartOfDay(),
            hasTime = false, allDay = task.allDay || task.hasTime || task.blockStart != null,
            blockStart = null, blockMinutes = null,
        )
    } else {
        val start = LocalDateTime.ofInstant(Instant.ofEpochMilli(event.start), zone)
        // The length is in whole minutes, rounded down: a 90-minute event gives 90, and anything
        // shorter than a minute gives 0.
        val minutes = (lengthOf(event) / 60_000).toInt()
        // A task with a block, or any event with a length, becomes a block at the event's start.
        // Only a zero-length event on a task without a block moves the due time instead.
        if (task.blockStart != null || minutes > 0) {
            task.copy(title = event.title, note = event.description, blockStart = start, blockMinutes = minutes, hasTime = true, allDay = false)
        } else {
            task.copy(title = event.title, note = event.description, due = start, hasTime = true, allDay = false)
        }
    }
    // Offsets are compared with the default filled in on both sides, so a null reminder and an
    // explicit default count as equal and leave the reminder alone.
    if ((event.reminderMinutes ?: reminderMinutes) != (task.reminder?.offset ?: reminderMinutes)) {
        // The new reminder takes the event's offset (possibly null) and the updated all-day flag,
        // and keeps the task's repeat setting.
        updated = updated.copy(reminder = ReminderConfig(null, event.reminderMinutes, updated.allDay, task.reminder?.repeat))
    }
    // Data-class equality decides whether anything changed; only then is updatedAt stamped, so an
    // unchanged event returns the very same task.
    return if (updated == task) task else updated.copy(updatedAt = now)
}

/**
 * The course events of the current semester: one repeating event per run of weeks a course slot
 * meets in, in [target]. Existing links are kept when their event still matches, updated when the
 * course changed, and their events deleted when the course is gone or [enabled] is off; an event
 * removed from the calendar is written again.
 */
fun planCourseSync(
    state: SemesterSource,
    enabled: Boolean,
    target: Long?,
    links: List<CourseLink>,
    events: List<DeviceEvent>,
    zone: ZoneId,
): CoursePlan {
    // With sync off or no target calendar nothing is wanted, so every linked event that still
    // exists is deleted below.
    val wanted = if (enabled && target != null) courseDrafts(state, target, zone) else emptyMap()
    // Events are looked up by calendar and id together; an event marked deleted is treated as
    // gone.
    val eventsByKey = events.associateBy { it.calendarId to it.id }
    val kept = ArrayList<CourseLink>()
    val deletes = ArrayList<EventDelete>()
    val updates = ArrayList<CourseEventUpdate>()
    val creates = ArrayList<CourseEventCreate>()
    val done = HashSet<String>()
    for (link in links) {
        val event = eventsByKey[link.calendarId to link.eventId]?.takeIf { !it.deleted }
        val draft = wanted[link.courseKey]
        // A link is dropped, and its event deleted if it still exists, in three cases: its course
        // run is no longer wanted, an earlier link already claimed that key, or the target
        // calendar changed.
        if (draft == null || link.courseKey in done || link.calendarId != draft.calendarId) {
            if (event != null) {
                deletes.add(EventDelete(link.calendarId, link.eventId))
            }
            continue
        }
        // When the event was removed from the calendar, the link is dropped without marking its
        // key done, so the create loop below writes the event again.
        if (event == null) {
            continue
        }
        done.add(link.courseKey)
        // The stored fingerprint is the draft's, so a change to the course shows up as a new
        // fingerprint, while edits made only to the event in the calendar do not.
        val fingerprint = eventFingerprint(draftToEvent(0L, draft), zone, 0)
        if (fingerprint == link.fingerprint) {
            kept.add(link)
        } else {
            updates.add(CourseEventUpdate(link.courseKey, link.calendarId, link.eventId, fingerprint, draft))
        }
    }
    // Every wanted key not matched by a live link gets a new event, including keys whose event was
    // removed.
    for ((key, draft) in wanted) {
        if (key !in done) {
            creates.add(CourseEventCreate(key, eventFingerprint(draftToEvent(0L, draft), zone, 0), draft))
        }
    }
    return CoursePlan(kept, deletes, updates, creates)
}

private fun courseDrafts(state: SemesterSource, target: Long, zone: ZoneId): Map<String, EventDraft> {
    val semester = state.currentSemester() ?: return emptyMap()
    val periods = semester.schedule.associateBy { it.number }
    val calendar = SemesterCalendar(semester)
    val drafts = LinkedHashMap<String, EventDraft>()
    for (course in state.courses) {
        // Courses tied to another semester are skipped; a course with no semester is taken as
        // belonging to the current one.
        if (course.semesterId != null && course.semesterId != semester.id) {
            continue
        }
        course.slots.forEachIndexed { index, slot ->
            val from = periods[slot.startPeriod]?.start ?: return@forEachIndexed
            val to = periods[slot.endPeriod]?.end ?: return@forEachIndexed
            val weeks = (1..semester.weekCount).filter { slot.meetsIn(it) }
            var i = 0
            // Each run of weeks with one step between them (every week, every other week...) is one event.
            while (i < weeks.size) {
                // The step is the gap to the next week, or 1 for a run of a single week. For
                // example, weeks [1, 3, 5, 6, 7] give a run from week 1 with step 2 and count 3,
                // then a run from week 6 with step 1 and count 2.
                val step = if (i + 1 < weeks.size) weeks[i + 1] - weeks[i] else 1
                var count = 1
                while (i + count < weeks.size && weeks[i + count] - weeks[i + count - 1] == step) {
                    count++
                }
                // The key is the course id, slot index and first week. Reordering slots or moving
                // a run's first week therefore changes the key, so planCourseSync deletes the old
                // event and creates a new one.
                val key = "${course.id}:$index:${weeks[i]}"
                // The first meeting is on the slot's weekday in the run's first week, at the first
                // period's start in zone; the length spans from there to the last period's end.
                val start = calendar.dateOf(weeks[i], slot.weekday).atTime(from).atZone(zone).toInstant().toEpochMilli()
                val seconds = java.time.Duration.between(from, to).seconds
                // Teacher and room fall back to the course's values when the slot leaves them
                // empty. No reminder is set, and the rule repeats weekly at the run's step for its
                // count.
                drafts[key] = EventDraft(
                    target, course.name, slot.teacher.ifEmpty { course.teacher }, slot.room.ifEmpty { course.location },
                    start, null, "P${seconds}S", false, "FREQ=WEEKLY;INTERVAL=$step;COUNT=$count", null,
                    "goke://course/$key", zone.id,
                )
                i += count
            }
        }
    }
    return drafts
}
