/*
 * Drives the calendar screen of MainActivity end to end. setUp registers CalendarProviderStandIn
 * under the calendar authority, inserts one device calendar, and commits two timed tasks and a
 * one-course timetable into GokeApp's repository. open goes from launch to the calendar settings
 * by clicking labels, and eventTitles reads back whatever was exported. One test grants calendar
 * access and syncs through the screen; the other leaves access ungranted and checks that sync asks
 * for it and writes nothing.
 */
package unnamed

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import app.synotec.GokeApp
import app.synotec.MainActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.CalendarProviderStandIn

@RunWith(RobolectricTestRunner::class)
class CalendarScreenTest {
    /**
     * No config is given, so the application is GokeApp, and its repository and calendar sync are
     * the ones the screen uses.
     */
    private val app = RuntimeEnvironment.getApplication() as GokeApp
    private var calendarId = 0L

    /** A device calendar, two timed tasks and a timetable of one course. */
    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val calendar = ContentValues()
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, "本机日历")
        // insert answers the new row's URI, and its last path segment is the calendar id.
        calendarId = app.contentResolver.insert(Calendars.CONTENT_URI, calendar)!!.lastPathSegment!!.toLong()
        val tomorrow = LocalDate.now().plusDays(1)
        // Monday of the current week, so the course slot below, on weekday 1 in period 1, falls
        // inside week 1.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        app.getRepo().commit(
            listOf(
                ItemState(id = "t1", title = "交实验报告", due = tomorrow.atTime(15, 0), hasTime = true),
                ItemState(id = "t2", title = "小组讨论", due = tomorrow.atTime(10, 0), hasTime = true),
                SemesterInfo("s1", "2026秋", monday, 16, listOf(Period(1, LocalTime.of(8, 30), LocalTime.of(9, 15)))),
                Course("c1", "高等数学", "王老师", "教1-101", semesterId = "s1", slots = listOf(CourseSlot(1, 1, 1))),
            ),
            emptyList(), "添加",
        )
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets work posted while the activity starts finish before any label is looked up.
        ShadowLooper.idleMainLooper()
        ScreenReader.click(activity, "设置")
        ScreenReader.click(activity, "日历")
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun eventTitles(): List<String> {
        val titles = ArrayList<String>()
        // Sorted by title, so the expected lists follow title order rather than the order in which
        // events were written.
        app.contentResolver.query(Events.CONTENT_URI, arrayOf(Events.TITLE), null, null, Events.TITLE)!!.use {
            while (it.moveToNext()) titles += it.getString(0)
        }
        return titles
    }

    @Test
    fun exportToTheChosenCalendarWritesTheTasksAndTheCourses() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = open()
        for (label in listOf("本机日历", "同步任务", "同步课程", "立即同步")) {
            ScreenReader.click(activity, label)
            ShadowLooper.idleMainLooper()
        }
        // Sync finishes off the main thread. This polls up to 400 times at 25 ms each, about 10 s,
        // idling the main looper while lastSyncAt is still null, and does nothing once it is set.
        repeat(400) {
            if (app.getCalendarSync().uiState.value.settings.lastSyncAt == null) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(25)
            }
        }

        // Both tasks and the single course appear, each once.
        assertEquals(listOf("交实验报告", "小组讨论", "高等数学"), eventTitles())
    }

    @Test
    fun withoutThePermissionSyncNowAsksForItAndWritesNothing() {
        // The settings are saved directly, so only the sync button needs a click.
        app.getCalendarSync().saveSettings(CalendarSyncSettings(setOf(calendarId), calendarId, syncTasks = true, syncCourses = true))
        val activity = open()
        ScreenReader.click(activity, "立即同步")
        // A short wait for the sync attempt, then an idle so the permission request reaches the
        // activity.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertEquals(emptyList<String>(), eventTitles())
    }
}
