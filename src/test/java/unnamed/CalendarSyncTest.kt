/*
 * Runs CalendarSync against CalendarProviderStandIn and a fresh repository, with no activity and
 * no GokeApp. setUp makes one owner-level calendar, calendarSync points the sync at it for both
 * reading and writing, and events reads the rows back ordered by start time. The tests show that
 * exporting twice writes the courses only once, with weekly or every-second-week repeat rules.
 * They also show that an edit made in the calendar flows back into its task.
 */
package unnamed

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.CalendarProviderStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarSyncTest {
    /**
     * A plain Application, as the config sets, so only setUp builds store and repo.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var store: PurgeRecordStore
    private lateinit var repo: RecordRepository
    private var calendarId = 0L

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val calendar = ContentValues()
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, "课表")
        calendar.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
        calendarId = ContentUris.parseId(app.contentResolver.insert(Calendars.CONTENT_URI, calendar)!!)
        store = PurgeRecordStore(app, "goke.db", null, 2)
        repo = RecordRepository(store)
    }

    /**
     * Closes the database opened in setUp after each test.
     */
    @After
    fun close() = store.close()

    /** Calendar export as GokeApp.onCreate builds it, exporting tasks and courses to the test calendar. */
    private fun calendarSync(): CalendarSync {
        // A fresh Job gives this sync its own coroutine scope. The settings go straight to
        // linkStore, naming the calendar as the only one read and as the write target, with tasks
        // and courses both on.
        val sync = CalendarSync(app, repo, AppSettings(app), TaskRunner(app), CoroutineScope(Job()))
        sync.linkStore.saveSyncSettings(CalendarSyncSettings(setOf(calendarId), calendarId, syncTasks = true, syncCourses = true))
        return sync
    }

    /** Title, start and repeat rule of each event in the calendar. */
    private fun events(): List<Triple<String, Long, String?>> {
        val rows = ArrayList<Triple<String, Long, String?>>()
        app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE, Events.DTSTART, Events.RRULE), null, null, Events.DTSTART)!!.use {
            while (it.moveToNext()) rows += Triple(it.getString(0), it.getLong(1), it.getString(2))
        }
        return rows
    }

    @Test
    fun exportWritesTheWeeksCoursesOnce() = runBlocking {
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // Two back-to-back periods; both slots below span periods 1 to 2, so every event starts at
        // 8:30.
        val periods = listOf(Period(1, LocalTime.of(8, 30), LocalTime.of(9, 15)), Period(2, LocalTime.of(9, 20), LocalTime.of(10, 5)))
        // One slot meets on Monday every week, and one on Wednesday in odd weeks with its own
        // room.
        val course = Course(
            "c1", "高等数学", "王老师", "教1-101", semesterId = "s1",
            slots = listOf(CourseSlot(1, 1, 2), CourseSlot(3, 1, 2, CourseSlot.WeekKind.ODD, room = "教2-202")),
        )
        repo.commit(listOf(SemesterInfo("s1", "2026秋", monday, 16, periods), course), emptyList(), "导入课表")
        val sync = calendarSync()

        // sync answers the number of changes it made, here one event for each slot.
        assertEquals(2, sync.sync())
        fun at(date: LocalDate) = date.atTime(8, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // 16 weekly repeats cover the 16-week semester. Odd weeks 1, 3 … 15 give every second week
        // 8 times, starting in week 1 because the semester begins this Monday.
        val expected = listOf(
            Triple("高等数学", at(monday), "FREQ=WEEKLY;INTERVAL=1;COUNT=16"),
            Triple("高等数学", at(monday.plusDays(2)), "FREQ=WEEKLY;INTERVAL=2;COUNT=8"),
        )
        assertEquals(expected, events())

        // A second run finds nothing to change and leaves the rows as they were.
        assertEquals(0, sync.sync())
        assertEquals(expected, events())
    }

    @Test
    fun anEventEditedInTheCalendarChangesItsTask() = runBlocking {
        val due = LocalDate.now().plusDays(1).atTime(10, 0)
        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告", due = due, hasTime = true)), emptyList(), "添加任务")
        val sync = calendarSync()
        assertEquals(1, sync.sync())

        val edit = ContentValues()
        edit.put(Events.TITLE, "交实验报告（延期）")
        // Exported task events carry an app URI built from the task id, which is how this update
        // finds the row.
        app.contentResolver.update(Events.CONTENT_URI, edit, "customAppUri = ?", arrayOf("goke://task/t1"))

        // The calendar edit counts as one change and renames the task. The next run has nothing
        // left to do, so the pulled title is not written back as another change.
        assertEquals(1, sync.sync())
        assertEquals("交实验报告（延期）", (repo.snapshot.value.find("t1") as ItemState).title)
        assertEquals(0, sync.sync())
    }
}
