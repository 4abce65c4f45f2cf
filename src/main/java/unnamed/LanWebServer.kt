/*
 * Serves one HTML page over HTTP on every interface of the device. start binds the port, registers
 * a handler for every path and publishes the LAN URL in state. stop closes the server and resets
 * state to its defaults. Each request rebuilds the page from the repository's current snapshot. It
 * lists open tasks, all courses and open parcels, with every line HTML-escaped. Both start and
 * stop are synchronized on the instance, so server and state change together.
 */
package unnamed

import android.content.Context
import app.synotec.R
import com.sun.net.httpserver.HttpServer
import java.net.Inet4Address
import java.net.InetSocketAddress
import java.net.NetworkInterface
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The LAN web service: an HTTP server on every address of the device, that serves a browser on the
 * same network a page of the repository's tasks, courses and parcels. [state] gives its LAN address.
 */
class LanWebServer(private val context: Context, private val repo: RecordRepository) {
    @JvmField val state = MutableStateFlow(LanWebState())
    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int) {
        // A second start while running returns at once, even with another port, so the port is
        // never bound twice. Only stop clears server and allows a new start.
        if (server != null) return
        // Binds the wildcard address, so every interface is served. Backlog 0 lets the system pick
        // its default. An occupied port throws here before server or state changes.
        val http = HttpServer.create(InetSocketAddress(port), 0)
        // Contexts match by path prefix, so "/" answers every path and every method with the same
        // page.
        http.createContext("/") { exchange ->
            val body = page().toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // The body is fully built before this call, so its exact length can be sent as
            // Content-Length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        http.start()
        server = http
        val url = "http://${lanAddress()}:${http.address.port}/"
        state.value = LanWebState(true, url, context.getString(R.string.lanweb_running, url))
    }

    @Synchronized
    fun stop() {
        // Stops with no grace delay, so exchanges still in progress are not waited for.
        server?.stop(0)
        server = null
        state.value = LanWebState()
    }

    private fun page(): String {
        val snapshot = repo.snapshot.value
        // Tasks marked done are dropped before both the task and the parcel sections. Courses are
        // not filtered.
        val open = snapshot.tasks.filter { !it.done }
        val sb = StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
        sb.append(context.getString(R.string.lanweb_page_title)).append("</title></head><body>")
        // listOfNotNull drops a missing due date. A task "Essay" due "Fri" becomes "Essay · Fri",
        // and one with no due date is just "Essay".
        section(sb, R.string.lanweb_tasks, open.filter { it.type == TaskType.TASK }.map { listOfNotNull(it.title, it.due).joinToString(" · ") })
        // Blank name, teacher or location parts are removed, so no " · " is left dangling.
        section(sb, R.string.lanweb_courses, snapshot.courses.map { listOf(it.name, it.teacher, it.location).filter(String::isNotEmpty).joinToString(" · ") })
        // A parcel without a "code" extra shows only its title.
        section(sb, R.string.lanweb_parcels, open.filter { it.type == TaskType.PARCEL }.map { listOfNotNull(it.title, it.extras["code"]).joinToString(" · ") })
        return sb.append("</body></html>").toString()
    }

    private fun section(sb: StringBuilder, heading: Int, lines: List<String>) {
        sb.append("<h2>").append(context.getString(heading)).append("</h2><ul>")
        lines.forEach { sb.append("<li>").append(escape(it)).append("</li>") }
        sb.append("</ul>")
    }

    /**
     * The ampersand must be replaced first, or the ampersands of "&lt;" and "&gt;" would be
     * escaped again. For example, "a<b&c" becomes "a&lt;b&amp;c".
     */
    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** The device's address on the LAN, loopback when it has none. */
    private fun lanAddress(): String = NetworkInterface.getNetworkInterfaces().asSequence()
        .flatMap { it.inetAddresses.asSequence() }
        .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }?.hostAddress ?: "127.0.0.1"
}
