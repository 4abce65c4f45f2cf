/*
 * Tests UpdateChecker against an UpdateSource server with releases published at runtime, comparing
 * them with the installed 1.0. check returns an UpdateSignal, and the same value is kept in the
 * checker's state flow.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.UpdateSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {
    /** The checker as GokeApp.onCreate builds it; the installed version is the manifest's 1.0. */
    private fun checker() = UpdateChecker(AppSettings(RuntimeEnvironment.getApplication()))

    @Test
    fun reportsANewerReleaseFromTheSource() = runBlocking {
        val source = UpdateSource.start()
        source.publish("1.0", "首个版本")
        source.publish("1.2", "修复课表")
        // 1.10 must win over 1.2, so versions compare part by part as numbers; compared as text,
        // 1.10 would sort below 1.2.
        source.publish("1.10", "新增小组件")

        // The signal carries the newest version and the download location of its file.
        val signal = checker().check() as UpdateAvailable
        assertEquals("1.10", signal.version)
        assertEquals("https://update.goke.app/files/goke-1.10.apk", signal.artifact)
    }

    @Test
    fun reportsNoneWhenCurrent() = runBlocking {
        UpdateSource.start().publish("1.0", "首个版本")

        val checker = checker()
        // A source whose only release equals the installed version gives UpToDate, and the state
        // flow holds that same result after check returns.
        assertTrue(checker.check() is UpdateSignal.UpToDate)
        assertTrue(checker.state.flow.value is UpdateSignal.UpToDate)
    }
}
