/*
 * Tests TzcsReportRepository against a TzcsStandIn server that holds one account and reports for
 * two years, registered before and unregistered after each test. Every login first loads a
 * captcha, then signs in with the server's last captcha unless the test overrides it. Results come
 * back as a Result of ScoreTable lists, with the repository's uiState keeping a filtered copy and
 * the last error kind. The last test builds a second repository over the same store to check that
 * a saved session refreshes without login until the server ends it.
 */
package unnamed

import app.synotec.GokeApp
import app.synotec.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHosts
import standin.TzcsStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = GokeApp::class)
class TzcsReportRepositoryTest {
    private lateinit var server: TzcsStandIn
    private lateinit var app: GokeApp

    @Before
    fun setUp() {
        // Each row has seven columns: item, value, unit, score, grade, then two numbers read as
        // doubles. The empty 800米 row is kept so the filtered screen copy can be checked.
        server = TzcsStandIn("3121004567", "Tc#2026", "李明")
            .report(
                2026, "87.1", "良好",
                arrayOf("身高", "175", "cm", "100", "优秀", "15", ""),
                arrayOf("体重", "65", "kg", "", "", "", ""),
                arrayOf("1000米", "3'55\"", "", "80", "良好", "16", ""),
                arrayOf("800米", "", "", "", "", "", ""),
                arrayOf("引体向上", "14", "个", "100", "优秀", "10", "2"),
            )
            .report(2025, "78.5", "及格", arrayOf("肺活量", "3900", "毫升", "78", "及格", "11.7", ""))
            .start()
        app = RuntimeEnvironment.getApplication() as GokeApp
    }

    @After
    fun tearDown() {
        // Unregistering the host keeps one test's server from answering the next test's requests.
        StandInHosts.unregister(TzcsStandIn.HOST)
    }

    private fun login(
        repository: TzcsReportRepository,
        password: String = "Tc#2026",
        captcha: String? = null,
    ): Result<List<ScoreTable>> = runBlocking {
        // The captcha must be loaded before loginAndFetch. The padded username shows the login
        // trims it, since the report holds it without the spaces.
        repository.loadCaptcha().getOrThrow()
        repository.loginAndFetch(" 3121004567 ", password, captcha ?: server.lastCaptcha())
    }

    @Test
    fun loginFetchesTheReportsOfEveryYear() {
        val repository = app.tzcs
        val reports = login(repository).getOrThrow()

        assertEquals(listOf(2026, 2025), reports.map { it.year })
        val current = reports[0]
        assertEquals("李明", current.name)
        assertEquals("3121004567", current.studentNo)
        assertEquals("87.1", current.totalScore)
        assertEquals("良好", current.totalGrade)
        // Height and weight merge into one BMI row that comes first. It takes the height row's
        // score and grade and joins both values with their units. An empty last column gives null,
        // while 2 in the pull-up row gives 2.0.
        assertEquals(ScoreRow("身高 · 体重（BMI）", "175 cm · 65 kg", "100", "优秀", 15.0, null), current.rows[0])
        assertEquals(ScoreRow("引体向上", "14 个", "100", "优秀", 10.0, 2.0), current.rows.single { it.title == "引体向上" })
        assertEquals(ScoreRow("肺活量", "3900 毫升", "78", "及格", 11.7, null), reports[1].rows.single())
        // The screen's copy leaves out the empty items of the other test set.
        assertTrue(current.rows.any { it.title == "800米" })
        val shown = repository.uiState.value
        assertEquals("3121004567", shown.username)
        // The full result keeps the all-empty 800米 row, but uiState's copy drops it.
        assertFalse(shown.reports[0].rows.any { it.title == "800米" })
    }

    @Test
    fun aWrongCaptchaOrPasswordGivesItsError() {
        val repository = app.tzcs

        // With the right password and a wrong captcha, the error kind is CAPTCHA. With a fresh
        // captcha and the wrong password, it is CREDENTIALS, and uiState records the same kind.
        val captchaError = login(repository, captcha = "abcd").exceptionOrNull() as TzcsException
        assertEquals(ErrorKind.CAPTCHA, captchaError.kind)
        assertEquals("验证码错误", captchaError.message)

        val passwordError = login(repository, password = "wrong").exceptionOrNull() as TzcsException
        assertEquals(ErrorKind.CREDENTIALS, passwordError.kind)
        assertEquals(ErrorKind.CREDENTIALS, repository.uiState.value.errorKind)
    }

    @Test
    fun aRestoredSessionRefreshesWithoutLoginUntilItEnds() {
        login(app.tzcs).getOrThrow()
        // Changing the server's data after login lets the refresh prove it fetched anew instead of
        // reading the stored copy.
        server.report(2026, "90.3", "优秀", arrayOf("引体向上", "16", "个", "100", "优秀", "10", "4"))

        // A new repository over the same store, as after a restart.
        val restored = TzcsReportRepository(app, app.secrets)
        // restoreState loads the stored session and must run before refreshIfSessionActive.
        restored.restoreState()
        val refreshed = runBlocking { restored.refreshIfSessionActive() }.getOrThrow()
        assertEquals("90.3", refreshed.single { it.year == 2026 }.totalScore)

        server.endSessions()
        val ended = runBlocking { restored.refreshIfSessionActive() }.exceptionOrNull() as TzcsException
        assertEquals(ErrorKind.SESSION, ended.kind)
        // Once the session has ended, a later call still fails, with the session-expired string as
        // its message.
        val again = runBlocking { restored.refreshIfSessionActive() }.exceptionOrNull() as TzcsException
        assertEquals(app.getString(R.string.tzcs_session_expired), again.message)
    }
}
