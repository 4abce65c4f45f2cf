/*
 * Tests SyncRepository against a SyncServer holding account u1, over a RecordRepository on a fresh
 * PurgeRecordStore for each test. signedIn() writes the user id and token where the sync setup
 * reads them and builds SyncRepository with its own coroutine scope. putRemote() places a
 * serialized record on the server under u1, stamped with the record's updatedAt. The tests cover a
 * first sync, a later one that moves only changes, a rejected token, and a reply that does not
 * come from the server.
 */
package unnamed

import android.app.Application
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInHosts
import standin.SyncServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRepositoryTest {
    /**
     * A getter, so every access asks for the current test's application instead of keeping one.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: SyncServer
    private lateinit var store: PurgeRecordStore
    private lateinit var repo: RecordRepository

    @Before
    fun setUp() {
        server = SyncServer.start()
        server.addAccount("u1", "token-1")
        store = PurgeRecordStore(app, "goke.db", null, 2)
        repo = RecordRepository(store)
    }

    @After
    fun close() = store.close()

    /** Cloud sync as GokeApp.onCreate builds it, for account u1 signed in with [token]. */
    private fun signedIn(token: String): SyncRepository {
        app.getSharedPreferences("sync", 0).edit().putString("userId", "u1").commit()
        val secrets = SecureStore(app)
        secrets.put("sync_token", token)
        // The token goes into SecureStore under "sync_token", and PrefsStore is built on that
        // SecureStore. Its own Job gives the sync a scope of its own.
        return SyncRepository(repo, PrefsStore(app, secrets, 1), CoroutineScope(Job()))
    }

    private fun putRemote(item: SyncItem) =
        server.put("u1", item.getId(), "ItemState", AppJson.json.encodeToString(SyncItem.serializer(), item), item.getUpdatedAt())

    @Test
    fun firstSyncPushesLocalAndPullsRemote() = runBlocking {
        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告")), emptyList(), "添加任务")
        putRemote(ItemState(id = "t9", title = "借图书", updatedAt = 1_000L))
        val sync = signedIn("token-1")

        // sync() returns 1 here and in the next test, where one record moves each way. So the
        // count does not add pushes and pulls together.
        assertEquals(1, sync.sync())

        assertTrue(server.get("u1", "t1")!!.contains("交实验报告"))
        assertEquals("借图书", (repo.snapshot.value.find("t9") as ItemState).title)
        assertNotNull(sync.state.value.lastSyncAt)
        assertNull(sync.state.value.error)
    }

    @Test
    fun secondSyncMovesOnlyChanges() = runBlocking {
        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告"), ItemState(id = "t2", title = "买饭卡")), emptyList(), "添加任务")
        putRemote(ItemState(id = "t9", title = "借图书", updatedAt = 1_000L))
        val sync = signedIn("token-1")
        sync.sync()
        // received counts the uploads the server has taken for u1. It must grow by exactly 1 in
        // the second sync, the edited t1, so the unchanged t2 is not sent again.
        val received = server.received("u1")

        repo.commit(listOf(ItemState(id = "t1", title = "交实验报告（改）")), emptyList(), "改任务")
        // The remote copy now has updatedAt 2000 against the earlier 1000, so the pull must
        // replace the local title.
        putRemote(ItemState(id = "t9", title = "还图书", updatedAt = 2_000L))

        assertEquals(1, sync.sync())
        assertEquals(1, server.received("u1") - received)
        assertTrue(server.get("u1", "t1")!!.contains("（改）"))
        assertEquals("还图书", (repo.snapshot.value.find("t9") as ItemState).title)
    }

    @Test
    fun firstSyncReplacesLocalDataStillAtItsDefaults() = runBlocking {
        // The only local record is a semester that looks like a default. After the first sync it
        // is gone on both sides, and only the remote task remains.
        repo.commit(listOf(SemesterInfo("s-local", "默认学期", LocalDate.of(2026, 9, 7))), emptyList(), "初始学期")
        putRemote(ItemState(id = "t9", title = "借图书", updatedAt = 1_000L))

        signedIn("token-1").sync()

        assertNull(repo.snapshot.value.find("s-local"))
        assertNull(server.get("u1", "s-local"))
        assertEquals(listOf("借图书"), repo.snapshot.value.tasks.map { it.title })
    }

    @Test
    fun rejectedTokenAsksForANewLogin() = runBlocking {
        val sync = signedIn("stale-token")

        // The failure is both thrown, as a SyncException with status 401, and recorded in state
        // with needsRelogin set and a message for the user.
        val failure = runCatching { sync.sync() }.exceptionOrNull() as SyncException

        assertEquals(401, failure.statusCode)
        assertTrue(sync.state.value.needsRelogin)
        assertEquals("登录已失效，请重新登录", sync.state.value.error)
    }

    @Test
    fun anAnswerThatIsNotTheServersEndsTheSyncWithAnError() = runBlocking {
        // A network that answers every address with its own sign-in page.
        StandInHosts.register(SyncServer.HOST) { exchange ->
            val page = "<html>请先认证</html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        val sync = signedIn("token-1")

        // Every request to SyncServer.HOST now gets a 200 HTML page. The sync must fail on the
        // body, not on the status, and still end with syncing false and an error set.
        assertNotNull(runCatching { sync.sync() }.exceptionOrNull())
        assertFalse(sync.state.value.syncing)
        assertNotNull(sync.state.value.error)
    }
}
