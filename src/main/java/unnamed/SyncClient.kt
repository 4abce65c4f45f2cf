/*
 * Defines the wire types of the sync protocol and a client that sends JSON requests over
 * HttpURLConnection. Every public call goes through request, which builds the URL, sends the
 * bearer token, writes an optional JSON body and decodes the reply with the given serializer. Both
 * non-2xx replies and I/O failures surface as SyncException.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** A record as the sync server keeps it: the record's JSON [data], and the server's sequence number [seq]. */
@Serializable
data class SyncEntry(
    val id: String,
    val kind: String,
    val data: JsonObject,
    val updatedAt: Long,
    val deletedAt: Long?,
    val seq: Long,
)

/** How many records the server holds for the account, and its latest sequence number. */
@Serializable
class SyncStatus(val remoteCount: Long, val cursor: Long)

/** One page of records after a cursor; [cursor] is where the next page starts. */
@Serializable
class PullPage(val records: List<SyncEntry>, val cursor: Long, val hasMore: Boolean)

/** The server's answer to a push: the records where its copy is newer than the one sent. */
@Serializable
class PushResult(val records: List<SyncEntry>)

/** A failed request to the sync server: its HTTP status, or 0 when the server could not be reached. */
class SyncException(val statusCode: Int, message: String?) : Exception(message)

/** The cloud-sync server's client for the account [userId], signed in with [token], on [server]. */
class SyncClient(private val userId: String, private val token: String, private val server: String) {

    suspend fun fetchStatus(): SyncStatus = request("GET", "status", null, SyncStatus.serializer())

    /**
     * The cursor and the limit are numbers, so they go into the query without encoding.
     */
    suspend fun pull(cursor: Long, limit: Int): PullPage =
        request("GET", "pull?cursor=$cursor&limit=$limit", null, PullPage.serializer())

    suspend fun push(entries: List<SyncEntry>): PushResult =
        request("POST", "push", appJson.encodeToString(ListSerializer(SyncEntry.serializer()), entries), PushResult.serializer())

    /**
     * The blocking connection work runs on the IO dispatcher, so callers may suspend from the main
     * thread.
     */
    private suspend fun <T> request(method: String, path: String, body: String?, reader: DeserializationStrategy<T>): T =
        withContext(Dispatchers.IO) {
            // Trailing slashes are stripped from the server, and the user id is form-encoded. For
            // example, the id "a b" becomes a+b, giving the server followed by /v1/a+b/status.
            val url = URL(server.trimEnd('/') + "/v1/" + URLEncoder.encode(userId, "UTF-8") + "/" + path)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 15_000
                connection.readTimeout = 30_000
                connection.requestMethod = method
                connection.setRequestProperty("Authorization", "Bearer $token")
                if (body != null) {
                    // The body is written before responseCode is read, because reading the code is
                    // what sends the request.
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                val status = connection.responseCode
                if (status !in 200..299) {
                    // A missing error stream becomes an empty text, which then fails to parse and
                    // falls back to the default message.
                    val text = connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty()
                    // Any body that is not a JSON object with an error field yields null here
                    // rather than an exception.
                    val message = runCatching { appJson.parseToJsonElement(text).jsonObject["error"]?.jsonPrimitive?.content }
                        .getOrNull()
                    throw SyncException(status, message ?: "同步服务器返回 $status")
                }
                appJson.decodeFromString(reader, connection.inputStream.bufferedReader().use { it.readText() })
            } catch (e: IOException) {
                throw SyncException(0, "无法连接同步服务器：${e.message}")
            } finally {
                // The connection is disconnected on every path, whether the request succeeds or
                // fails.
                connection.disconnect()
            }
        }
}
