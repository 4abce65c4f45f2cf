/*
 * Runs a local JSON-RPC endpoint that follows the advanced settings' switch. Construction restores
 * the saved switch and then collects the settings state. Every emission saves the flag and starts
 * or stops the HTTP server, and start writes the outcome back into that same state. Each POST body
 * is parsed and answered by method. initialize, ping, tools/list and tools/call are known.
 * tools/call reads the repository snapshot of that moment and returns it as one text item holding
 * JSON.
 */
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The MCP server: JSON-RPC 2.0 over HTTP (POST /mcp) on this device's loopback, at the port of its
 * preferences (8765 by default), through which an assistant reads the repository's tasks, courses
 * and parcels. It runs while the advanced settings' state has it switched on, and the switch is
 * kept in its preferences.
 */
class McpServer(
    private val repo: RecordRepository,
    private val advanced: AdvancedSettings,
    private val prefs: PrefsStore,
    scope: CoroutineScope,
) {
    /**
     * Null while stopped. Only the synchronized start and stop change it.
     */
    private var server: HttpServer? = null

    init {
        // Runs before collection begins, so the first value collected already carries the saved
        // switch.
        if (prefs.preferences.getBoolean("enabled", false)) advanced.state.value = AdvancedState(true, null)
        scope.launch {
            // A StateFlow delivers its current value first. start writes a new value with the URL,
            // which comes back here and hits start's early return. A failed bind writes false,
            // which is saved and then calls stop.
            advanced.state.collect {
                val enabled = (it as AdvancedState).mcpEnabled
                // apply saves asynchronously, so a crash right after may lose the last switch
                // change.
                prefs.preferences.edit().putBoolean("enabled", enabled).apply()
                if (enabled) start() else stop()
            }
        }
    }

    @Synchronized
    private fun start() {
        if (server != null) return
        val http = try {
            // Bound to loopback only, so only processes on this device can reach the server. The
            // port falls back to 8765.
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), prefs.preferences.getInt("port", 8765)), 0)
        } catch (e: IOException) {
            // A bind failure turns the switch off instead of throwing. The collector then saves
            // false, so the next launch does not retry.
            advanced.state.value = AdvancedState(false, null)
            return
        }
        // Contexts match by path prefix, so "/mcp/anything" reaches the same handler.
        http.createContext("/mcp", ::handle)
        http.start()
        server = http
        // Publishes the port actually bound, together with the switch still on.
        advanced.state.value = AdvancedState(true, "http://127.0.0.1:${http.address.port}/mcp")
    }

    @Synchronized
    private fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST") {
            // -1 sends the status with no body.
            exchange.sendResponseHeaders(405, -1)
            exchange.close()
            return
        }
        val request = try {
            // Both malformed JSON and valid JSON that is not an object throw
            // IllegalArgumentException, since SerializationException extends it. Both become a
            // parse error.
            Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
        } catch (e: IllegalArgumentException) {
            null
        }
        // A parse error carries a null id, because no request id could be read.
        val reply = if (request == null) error(null, -32700, "Parse error") else answer(request)
        // null comes from answer only when the request has no "id" member. It is answered with 202
        // and no body.
        if (reply == null) {
            // A notification gets no reply.
            exchange.sendResponseHeaders(202, -1)
            exchange.close()
            return
        }
        // toByteArray encodes UTF-8, so Content-Length counts bytes, not characters.
        val body = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun answer(request: JsonObject): JsonObject? {
        // Only a missing "id" member makes a notification. An explicit "id": null is JsonNull, so
        // that request still gets a reply.
        val id = request["id"] ?: return null
        val params = request["params"] as? JsonObject
        // A missing or non-primitive "method" gives null, which falls to Method not found.
        val result: JsonElement = when ((request["method"] as? JsonPrimitive)?.content) {
            "initialize" -> buildJsonObject {
                // The client's protocolVersion is echoed back as given. The fixed value is used
                // only when the client sends none.
                put("protocolVersion", params?.get("protocolVersion") ?: JsonPrimitive("2025-06-18"))
                // An empty "tools" object tells the client that tool listing and calling are
                // supported.
                putJsonObject("capabilities") { putJsonObject("tools") {} }
                putJsonObject("serverInfo") { put("name", "goke"); put("version", "1") }
            }
            "ping" -> JsonObject(emptyMap())
            "tools/list" -> buildJsonObject {
                putJsonArray("tools") {
                    // Tools are listed in TOOLS order.
                    for ((name, description) in TOOLS) addJsonObject {
                        put("name", name)
                        put("description", description)
                        // The schema has no properties, so every tool takes no arguments, and
                        // arguments sent with a call are never read.
                        putJsonObject("inputSchema") { put("type", "object") }
                    }
                }
            }
            "tools/call" -> {
                val tool = (params?.get("name") as? JsonPrimitive)?.content
                // A missing, non-text or unknown tool name returns error -32602 instead of a
                // result.
                val items = records(tool) ?: return error(id, -32602, "Unknown tool")
                // Tasks go through the task list writer: list name, note when not blank, due as a date or a date-time.
                val text = if (tool == "list_tasks") buildJsonArray { DispatchFunction(29, items, LinkedHashMap<String, String>()).invoke(this) }.toString()
                    else AppJson.json.encodeToString(ListSerializer(SyncItem.serializer()), items)
                // The JSON text is wrapped as the single text item of "content", not returned as
                // structured JSON.
                buildJsonObject {
                    putJsonArray("content") {
                        addJsonObject {
                            put("type", "text")
                            put("text", text)
                        }
                    }
                }
            }
            else -> return error(id, -32601, "Method not found")
        }
        // A success echoes the request's id, so the client can pair the reply with its request.
        return buildJsonObject { put("jsonrpc", "2.0"); put("id", id); put("result", result) }
    }

    private fun records(tool: String?): List<SyncItem>? {
        val snapshot = repo.snapshot.value
        // Unlike the LAN page, done tasks are not filtered out here.
        return when (tool) {
            "list_tasks" -> snapshot.tasks.filter { it.type == TaskType.TASK }
            "list_courses" -> snapshot.courses
            "list_parcels" -> snapshot.tasks.filter { it.type == TaskType.PARCEL }
            else -> null
        }
    }

    private fun error(id: JsonElement?, code: Int, message: String) = buildJsonObject {
        put("jsonrpc", "2.0")
        // A missing id is written as JSON null, as JSON-RPC needs for errors with an unknown id.
        put("id", id ?: JsonNull)
        putJsonObject("error") { put("code", code); put("message", message) }
    }

    private companion object {
        /**
         * Pairs of tool name and description. Each name here must also be matched in records, or
         * tools/call answers it as unknown.
         */
        val TOOLS = listOf(
            "list_tasks" to "The user's tasks (to-dos) with due dates, as JSON records.",
            "list_courses" to "The user's courses with their weekly slots, as JSON records.",
            "list_parcels" to "The user's parcels waiting for pickup, with pickup codes in extras.",
        )
    }
}
