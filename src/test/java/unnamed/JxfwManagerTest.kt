/*
 * Drives JxfwManager, as GokeApp builds it, against GdutStandIn. Sign-in imports the timetable and
 * the exams, grades refresh and are kept, a wrong password and an expired session are each
 * handled, and the weekly alarm reports a moved class. Each test starts a server for the current
 * term whose first week began three weeks ago. Tests then change what it serves through setScore,
 * expireSessions or its lessons list before calling the manager again.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.synotec.GokeApp
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.GdutStandIn

/** The teaching-system jobs through JxfwManager as GokeApp builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class JxfwManagerTest {
    /**
     * The term containing today, which the server is started with.
     */
    private val term = JxfwFormats.termFor(LocalDate.now())
    /** Today falls in week 4, the week the weekly check looks at. */
    private val firstMonday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(3)
    private lateinit var server: GdutStandIn
    private lateinit var app: GokeApp

    @Before
    fun start() {
        server = GdutStandIn.start(term, firstMonday)
        app = RuntimeEnvironment.getApplication() as GokeApp
    }

    /**
     * A getter, so every use asks GokeApp for its manager again.
     */
    private val jxfw get() = app.getJxfw()

    /**
     * Imported courses have ids starting with jxfw-, and everything else in the repository is left
     * out.
     */
    private fun courses() = app.getRepo().snapshot.value.courses.filter { it.id.startsWith("jxfw-") }

    @Test
    fun signInImportsTheTimetableAndExamsAndGradesFollow() = runBlocking {
        // The user name has spaces on both sides and still signs in.
        val result = jxfw.login(" 3121000001 ", "Passw0rd!")

        assertEquals(listOf("高等数学A", "大学英语", "程序设计基础"), courses().map { it.name })
        // The two exams arrive as tasks whose source is jxfw.
        assertEquals(2, app.getRepo().snapshot.value.tasks.count { it.source == "jxfw" })
        assertEquals("已导入 3 门课程、2 场考试", jxfw.state.value.result)
        assertEquals(3, result.firstCount)
        assertTrue(jxfw.state.value.isLoggedIn)

        jxfw.refreshGrades(term)
        // Grades keep the order the server gives, and a score may be a word rather than a number.
        assertEquals(listOf("88", "良好", "92"), jxfw.grades.value.grades.map { it.totalScore })
    }

    @Test
    fun aChangedGradeShowsOnTheNextRefreshAndIsKept() = runBlocking {
        jxfw.login("3121000001", "Passw0rd!")
        jxfw.refreshGrades(term)

        server.setScore("3121000001", term, "100001", "95")
        jxfw.refreshGrades(term)

        assertEquals("95", jxfw.grades.value.grades.first { it.courseNumber == "100001" }.totalScore)
        // A second manager on the same repository and secrets reads the kept grades in
        // restoreState, so the changed score was saved.
        val restored = JxfwManager(app, app.getRepo(), app.secrets).apply { restoreState() }
        assertEquals("95", restored.grades.value.grades.first { it.courseNumber == "100001" }.totalScore)
    }

    @Test
    fun aWrongPasswordIsACredentialsError() {
        val e = assertThrows(JxfwException::class.java) { runBlocking { jxfw.login("3121000001", "nope") } }

        assertEquals(ErrorKind.CREDENTIALS, e.kind)
        assertEquals(ErrorKind.CREDENTIALS, jxfw.state.value.errorKind)
        assertFalse(jxfw.state.value.isLoggedIn)
        // A failed sign-in imports nothing.
        assertTrue(courses().isEmpty())
    }

    @Test
    fun anExpiredSessionSignsInAgain() = runBlocking {
        jxfw.login("3121000001", "Passw0rd!")
        server.expireSessions()
        // The session is dropped and the lesson at index 3 removed, so syncTerm has to sign in
        // again before it can see the shorter timetable.
        server.lessons[term]!!.removeAt(3)

        jxfw.syncTerm(term)

        // The third course disappears, so that lesson was its only one; the state holds no error
        // after the repeated sign-in.
        assertEquals(listOf("高等数学A", "大学英语"), courses().map { it.name })
        assertNull(jxfw.state.value.errorKind)
    }

    @Test
    fun theWeeklyAlarmReportsAMovedClass() {
        runBlocking { jxfw.login("3121000001", "Passw0rd!") }
        // The lesson at index 2 is replaced by the same lesson minus week 4, plus a one-week copy
        // in week 4 on weekday 4, in another room and in periods 3 and 4.
        val lessons = server.lessons[term]!!
        val english = lessons.removeAt(2)
        lessons += GdutStandIn.Lesson(english.courseNo(), english.name(), english.teacher(), english.room(), english.weeks().filter { it != 4 }, 2, english.periods())
        lessons += GdutStandIn.Lesson(english.courseNo(), english.name(), english.teacher(), "教2-101", listOf(4), 4, listOf(3, 4))

        // Sign-in leaves exactly one alarm scheduled, and sending its PendingIntent runs the
        // weekly check without waiting for its time.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        alarm.operation!!.send()
        // Polls for up to 20 s, idling the main looper every 50 ms, until a notification is
        // posted.
        val deadline = System.currentTimeMillis() + 20_000
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The state changes first, the notification follows on the same worker.
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // The move counts as one change even though it touches two slots.
        assertEquals("第4周课表有 1 处变化", jxfw.state.value.result)
        val slots = courses().single { it.name == "大学英语" }.slots
        assertFalse(slots.single { it.weekday == 2 }.meetsIn(4))
        // The moved class meets on weekday 4 only in week 4, in the new room.
        assertTrue(slots.single { it.weekday == 4 }.let { it.meetsIn(4) && it.room == "教2-101" && !it.meetsIn(5) })
        val posted = notifications.allNotifications.single()
        assertEquals("第4周课表有 1 处变化", posted.extras.getString(Notification.EXTRA_TEXT))
    }
}
