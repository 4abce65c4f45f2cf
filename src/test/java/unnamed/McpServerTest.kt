package unnamed

import android.app.Application
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McpServerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val store = PurgeRecordStore(RuntimeEnvironment.getApplication(), "goke.db", null, 2)

    @After
    fun close() = store.close()

    private fun post(url: String, body: String): JsonObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return Json.parseToJsonElement(connection.inputStream.readBytes().decodeToString()).jsonObject
    }

    @Test
    fun switchedOnServerAnswersWithTheRepositorysData() {
        val repo = GradeRepository(store)
        repo.commit(listOf(ItemState(id = "p1", title = "顺丰快递", type = TaskType.PARCEL, extras = mapOf("code" to "8-2-1031"))), emptyList(), "添加")
        // Built as GokeApp.onCreate builds it.
        val advanced = AdvancedSettings(0)
        advanced.app = app
        advanced.state = TaskActions.stateOf(AdvancedState())
        advanced.stateView = MathUtils.asReadOnly(advanced.state)
        advanced.listeners = CopyOnWriteArrayList<Any>()
        app.getSharedPreferences("mcp", 0).edit().putInt("port", 0).commit()
        val scope = CoroutineScopes.create(AppUtils.plus(JobFactory.supervisorJob(), MainDispatchers.dispatcher.immediate))
        McpServer(repo, advanced, PrefsStore(app, SecureStore(app), 0), scope)

        advanced.state.value = AdvancedState(true, null)
        ShadowLooper.idleMainLooper()
        val url = (advanced.state.value as AdvancedState).mcpUrl!!

        val init = post(url, """{"jsonrpc":"2.0","id":1,"method":"initialize","params":{"protocolVersion":"2025-06-18"}}""")
        assertEquals("2025-06-18", init["result"]!!.jsonObject["protocolVersion"]!!.jsonPrimitive.content)
        val tools = post(url, """{"jsonrpc":"2.0","id":2,"method":"tools/list"}""")["result"]!!.jsonObject["tools"]!!.jsonArray
        assertTrue(tools.any { it.jsonObject["name"]!!.jsonPrimitive.content == "list_parcels" })
        val call = post(url, """{"jsonrpc":"2.0","id":3,"method":"tools/call","params":{"name":"list_parcels","arguments":{}}}""")
        val text = call["result"]!!.jsonObject["content"]!!.jsonArray[0].jsonObject["text"]!!.jsonPrimitive.content
        assertTrue(text, "8-2-1031" in text)

        advanced.state.value = AdvancedState(false, null)
        ShadowLooper.idleMainLooper()
        try {
            post(url, """{"jsonrpc":"2.0","id":4,"method":"ping"}""")
            throw AssertionError("still answering after being switched off")
        } catch (e: ConnectException) {
        }
    }
}
