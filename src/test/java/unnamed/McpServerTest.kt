/*
 * Drives the MCP server through its switch in app.advanced. Setting AdvancedState(true, null) and
 * idling the main looper starts it, and the URL it publishes back into that state receives the
 * JSON-RPC calls. Every reply is the whole JSON-RPC envelope, and the test picks "result" out of
 * it. Switching the state off again must close the listener, so a later request cannot connect.
 */
package unnamed

import app.synotec.GokeApp
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class McpServerTest {
    /**
     * Each call opens its own connection and sends one request body. HttpURLConnection's
     * inputStream throws for a status of 400 or above, so an error reply fails the test instead of
     * being parsed. A reply that is not a JSON object also throws.
     */
    private fun post(url: String, body: String): JsonObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return Json.parseToJsonElement(connection.inputStream.readBytes().decodeToString()).jsonObject
    }

    @Test
    fun switchedOnServerAnswersWithTheRepositorysData() {
        val app = RuntimeEnvironment.getApplication() as GokeApp
        app.getRepo().commit(listOf(ItemState(id = "p1", title = "顺丰快递", type = TaskType.PARCEL, extras = mapOf("code" to "8-2-1031"))), emptyList(), "添加")
        // Port 0 lets the server take any free port, which is why the URL is read back from the
        // state and not built here.
        app.getSharedPreferences("mcp", 0).edit().putInt("port", 0).commit()
        app.advanced.state.value = AdvancedState(true, null)
        // The server reacts to the state change through the main looper, so mcpUrl is only read
        // after the looper has run.
        ShadowLooper.idleMainLooper()
        val url = (app.advanced.state.value as AdvancedState).mcpUrl!!

        val init = post(url, """{"jsonrpc":"2.0","id":1,"method":"initialize","params":{"protocolVersion":"2025-06-18"}}""")
        assertEquals("2025-06-18", init["result"]!!.jsonObject["protocolVersion"]!!.jsonPrimitive.content)
        val tools = post(url, """{"jsonrpc":"2.0","id":2,"method":"tools/list"}""")["result"]!!.jsonObject["tools"]!!.jsonArray
        assertTrue(tools.any { it.jsonObject["name"]!!.jsonPrimitive.content == "list_parcels" })
        val call = post(url, """{"jsonrpc":"2.0","id":3,"method":"tools/call","params":{"name":"list_parcels","arguments":{}}}""")
        // A tools/call reply carries its output in a content array; the first entry's text must
        // hold the parcel's pickup code committed above.
        val text = call["result"]!!.jsonObject["content"]!!.jsonArray[0].jsonObject["text"]!!.jsonPrimitive.content
        assertTrue(text, "8-2-1031" in text)

        app.advanced.state.value = AdvancedState(false, null)
        ShadowLooper.idleMainLooper()
        assertThrows(ConnectException::class.java) { post(url, """{"jsonrpc":"2.0","id":4,"method":"ping"}""") }
    }
}
