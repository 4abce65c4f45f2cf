/*
 * Exports the app's items to device calendars through the Android calendar provider.
 * CalendarLinkStore keeps the export settings and course links as JSON in private shared
 * preferences. CalendarSync runs the export job on the IO dispatcher with those settings and
 * publishes progress, calendars and errors in one state flow for the settings screen. After the
 * first successful run it registers a single observer on calendar events, which starts a new run
 * when events change outside the export. The insert, update and delete helpers write single events
 * and their reminders, turning every provider failure into null or false.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * What calendar export does: which device calendars it reads, the one it writes new events to,
 * whether tasks and courses are exported, and when it last ran.
 */
@Serializable
data class CalendarSyncSettings(
    val calendarIds: Set<Long> = emptySet(),
    val targetCalendarId: Long? = null,
    val syncTasks: Boolean = false,
    val syncCourses: Boolean = false,
    val lastSyncAt: Long? = null,
)

/** A calendar of the device; events can be written to it when it is [writable]. */
data class DeviceCalendar(val id: Long, val name: String, val writable: Boolean)

/** Calendar export as the settings show it. */
data class CalendarSyncState(
    val settings: CalendarSyncSettings,
    val calendars: List<DeviceCalendar>,
    val syncing: Boolean,
    val error: String?,
)

/** Calendar export's settings and its links between the app's items and calendar events. */
class CalendarLinkStore(context: Context) {
    /**
     * Private preferences file holding the settings and the course links as JSON strings.
     */
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("calendar_sync", Context.MODE_PRIVATE)

    /**
     * A missing key, or text that does not decode, gives an empty list, never an exception.
     */
    fun courseLinks(): List<CourseLink> = prefs.getString("course_links", null)
        ?.let { runCatching { Json.decodeFromString(ListSerializer(CourseLink.serializer()), it) }.getOrNull() }
        .orEmpty()

    /**
     * Missing or undecodable text gives default settings. With the default Json, a stored field
     * this class does not know also fails decoding and falls back to the defaults.
     */
    fun syncSettings(): CalendarSyncSettings = prefs.getString("settings", null)
        ?.let { runCatching { Json.decodeFromString(CalendarSyncSettings.serializer(), it) }.getOrNull() }
        ?: CalendarSyncSettings()

    fun saveSyncSettings(settings: CalendarSyncSettings) {
        // apply makes the value readable at once and writes it to disk in the background.
        prefs.edit().putString("settings", Json.encodeToString(CalendarSyncSettings.serializer(), settings)).apply()
    }
}

/**
 * Export of the tasks and the timetable to the device calendars (CalendarSyncJob.kt, where it is
 * named CalendarSyncManager). After a run it follows the calendar, and runs again when events are
 * changed there.
 */
class CalendarSync(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @JvmField val taskRepository: RecordRepository,
    @JvmField val preferenceStore: AppSettings,
    runner: TaskRunner,
    private val scope: CoroutineScope,
) {
    /**
     * All provider and preference access goes through this context.
     */
    @JvmField val context: Context = runner.context
    @JvmField val linkStore = CalendarLinkStore(context)
    /**
     * Starts with the saved settings, no calendars until loadCalendars runs, not syncing and no
     * error.
     */
    @JvmField val uiState = MutableStateFlow(CalendarSyncState(linkStore.syncSettings(), emptyList(), false, null))

    /** Changes to the calendar before this time are the export's own writes, and are not followed. */
    @Volatile @JvmField var ignoreChangesUntil = 0L

    /**
     * Set once by followChanges and never replaced, so at most one observer is registered.
     */
    private var observer: ContentObserver? = null

    /** Runs the export with the saved settings; returns the number of writes. */
    suspend fun sync(): Int {
        // Marks a run as started and clears the last error before any work.
        uiState.value = uiState.value.copy(syncing = true, error = null)
        try {
            val count = withContext(Dispatchers.IO) {
                // The settings are read fresh from preferences for each run, so the latest saved
                // ones apply.
                CalendarSyncJob(this@CalendarSync, linkStore.syncSettings()).invoke(this) as Int
            }
            // Reached only after a successful run, so a failing first run does not start following
            // the calendar.
            followChanges()
            return count
        } catch (e: CancellationException) {
            // The cancellation is rethrown so the caller's cancellation goes on; it is not shown
            // as an error.
            uiState.value = uiState.value.copy(syncing = false)
            throw e
        } catch (e: Exception) {
            // Any other failure is shown with its message, or a fixed fallback text, and then
            // rethrown to the caller.
            uiState.value = uiState.value.copy(syncing = false, error = e.message ?: "日历同步失败")
            throw e
        }
    }

    private fun followChanges() {
        if (observer != null) return
        val changes = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                // The handler is on the main looper, so this runs on the main thread. Changes
                // inside the export's own write window, or during a run, are skipped, which keeps
                // the export from triggering itself.
                if (System.currentTimeMillis() < ignoreChangesUntil || uiState.value.syncing) return
                // Failures of runs started here are swallowed here; they still reach the screen
                // through uiState.
                scope.launch { runCatching { sync() } }
            }
        }
        // true also reports changes to any single event under the events URI.
        context.contentResolver.registerContentObserver(Events.CONTENT_URI, true, changes)
        observer = changes
    }

    /** Reads the device's calendars into the state the settings show. */
    fun loadCalendars() {
        // Runs the provider query on the calling thread.
        uiState.value = uiState.value.copy(calendars = queryCalendars())
    }

    /** Keeps [settings] where the export reads them, and shows them. */
    fun saveSettings(settings: CalendarSyncSettings) {
        linkStore.saveSyncSettings(settings)
        uiState.value = uiState.value.copy(settings = settings)
    }

    fun queryCalendars(): List<DeviceCalendar> {
        val calendars = ArrayList<DeviceCalendar>()
        // The columns in this order match the indices 0, 1 and 2 read below.
        val projection = arrayOf(Calendars._ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.CALENDAR_ACCESS_LEVEL)
        // A null cursor leaves the list empty; use closes the cursor after reading.
        context.contentResolver.query(Calendars.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // A missing display name becomes an empty string. Contributor access or higher,
                // such as owner, counts as writable, while read-only access does not.
                calendars.add(
                    DeviceCalendar(
                        cursor.getLong(0), cursor.getString(1) ?: "",
                        cursor.getInt(2) >= Calendars.CAL_ACCESS_CONTRIBUTOR,
                    )
                )
            }
        }
        return calendars
    }

    /** Writes a new event; returns its id, or null when the calendar refused it. */
    fun insertEvent(draft: EventDraft): Long? = runCatching {
        // return leaves insertEvent with null when the provider gives no uri. A thrown error, such
        // as a missing calendar permission, also gives null through runCatching.
        val uri = context.contentResolver.insert(Events.CONTENT_URI, eventValues(draft)) ?: return null
        val eventId = ContentUris.parseId(uri)
        // The reminder is added only after the event exists, since it needs the event id.
        writeReminder(eventId, draft.reminderMinutes)
        eventId
    }.getOrNull()

    fun updateEvent(eventId: Long, draft: EventDraft): Boolean = runCatching {
        val resolver = context.contentResolver
        // Zero rows updated means there is no such event, reported as false.
        if (resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), eventValues(draft), null, null) <= 0) {
            return false
        }
        // Old reminders are removed first, so the event ends up with at most the one reminder from
        // draft. With no reminder minutes it keeps none, matching HAS_ALARM.
        resolver.delete(Reminders.CONTENT_URI, "event_id = ?", arrayOf(eventId.toString()))
        writeReminder(eventId, draft.reminderMinutes)
        true
    }.getOrDefault(false)

    fun deleteEvent(eventId: Long): Boolean = runCatching {
        // true only when a row was removed; a missing event gives false.
        context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null) > 0
    }.getOrDefault(false)

    private fun eventValues(draft: EventDraft) = ContentValues().apply {
        put(Events.CALENDAR_ID, draft.calendarId)
        put(Events.TITLE, draft.title)
        put(Events.DESCRIPTION, draft.description)
        put(Events.EVENT_LOCATION, draft.location)
        put(Events.DTSTART, draft.start)
        put(Events.DTEND, draft.end)
        put(Events.DURATION, draft.duration)
        put(Events.ALL_DAY, if (draft.allDay) 1 else 0)
        put(Events.RRULE, draft.rrule)
        put(Events.EVENT_TIMEZONE, draft.timeZone)
        // HAS_ALARM uses the same null test as writeReminder, so the flag and the reminder rows
        // agree.
        put(Events.HAS_ALARM, if (draft.reminderMinutes != null) 1 else 0)
        // The app's package, together with customAppUri, lets a calendar app link the event back
        // to this app.
        put(Events.CUSTOM_APP_PACKAGE, context.packageName)
        put(Events.CUSTOM_APP_URI, draft.customAppUri)
    }

    private fun writeReminder(eventId: Long, minutes: Int?) {
        // No minutes means no reminder row at all.
        if (minutes == null) return
        val values = ContentValues()
        values.put(Reminders.EVENT_ID, eventId)
        values.put(Reminders.MINUTES, minutes)
        // METHOD_ALERT makes the reminder an alert on the device.
        values.put(Reminders.METHOD, Reminders.METHOD_ALERT)
        context.contentResolver.insert(Reminders.CONTENT_URI, values)
    }
}
