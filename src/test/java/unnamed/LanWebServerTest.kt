/*
 * Checks the LAN web server end to end: records committed to the app's repository must appear in
 * the page it serves over HTTP, and an ACTION_STOP intent delivered to LanWebService must shut it
 * down. The "lanweb_port" setting is set to 0 before start, so the server binds whatever free port
 * it gets. The test then reads the actual port back from the URL in the server state.
 */
package unnamed

import android.content.Intent
import app.synotec.GokeApp
import app.synotec.lanweb.LanWebService
import java.net.ConnectException
import java.net.URI
import java.net.URL
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanWebServerTest {
    @Test
    fun startedServerServesTheRepositoryAndTheStopActionStopsIt() {
        val app = RuntimeEnvironment.getApplication() as GokeApp
        app.getRepo().commit(
            listOf(
                ItemState(id = "t1", title = "交实验报告"),
                ItemState(id = "p1", title = "顺丰快递", type = TaskType.PARCEL, extras = mapOf("code" to "8-2-1031")),
                Course(id = "c1", name = "高等数学", teacher = "王老师"),
            ),
            emptyList(), "添加",
        )
        app.getSharedPreferences("settings", 0).edit().putInt("lanweb_port", 0).commit()
        val manager = app.getLanWeb()
        manager.start()
        // Only the port is taken from the reported URL and the host is replaced by loopback, so
        // the request stays on this machine whatever address the URL names.
        val url = "http://127.0.0.1:${URI(manager.server.state.value.url!!).port}/"
        val page = URL(url).readText()
        listOf("交实验报告", "8-2-1031", "高等数学 · 王老师").forEach { assertTrue(page, it in page) }

        Robolectric.buildService(LanWebService::class.java, Intent("app.synotec.lanweb.ACTION_STOP")).create().startCommand(0, 1)
        // The stop is carried out by coroutines on the manager's scope. Joining every child job
        // waits for them, so the running flag and the closed port can be checked without racing
        // the shutdown.
        runBlocking { manager.scope.coroutineContext.job.children.forEach { it.join() } }
        assertFalse(manager.server.state.value.running)
        // Once stopped, nothing listens on that port, so the connection is refused instead of
        // answered.
        assertThrows(ConnectException::class.java) { URL(url).readText() }
    }
}
