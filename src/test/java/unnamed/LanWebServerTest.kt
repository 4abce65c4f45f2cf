package unnamed

import android.app.Application
import java.net.URI
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanWebServerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val store = PurgeRecordStore(RuntimeEnvironment.getApplication(), "goke.db", null, 2)

    @After
    fun close() = store.close()

    @Test
    fun startedServerServesTheRepositoryOnLoopback() {
        val repo = GradeRepository(store)
        repo.commit(
            listOf(
                ItemState(id = "t1", title = "交实验报告"),
                ItemState(id = "p1", title = "顺丰快递", type = TaskType.PARCEL, extras = mapOf("code" to "8-2-1031")),
                Course(id = "c1", name = "高等数学", teacher = "王老师"),
            ),
            emptyList(), "添加",
        )
        app.getSharedPreferences("settings", 0).edit().putInt("lanweb_port", 0).commit()
        val manager = LanWebManager(app, repo)
        manager.start()
        try {
            val port = URI(manager.server.state.value.url!!).port
            val page = URL("http://127.0.0.1:$port/").readText()
            listOf("交实验报告", "8-2-1031", "高等数学 · 王老师").forEach { assertTrue(page, it in page) }
        } finally {
            manager.stop()
        }
    }
}
