/*
 * Ties the HTTP server's lifetime to a foreground service. start opens the server first and then
 * asks the system for the service, and stop closes the server and then stops that service. The
 * service is named by a class-name string, so the Intent resolves only if that class exists in the
 * app.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Starts and stops the LAN web server, with LanWebService showing it in a notification while it runs. */
class LanWebManager(private val app: Context, repo: RecordRepository) {
    @JvmField val server = LanWebServer(app, repo)
    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and IO fits the
     * blocking server calls made here.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the server on the port of the settings (lanweb_port, 8080 by default). */
    fun start() {
        server.start(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("lanweb_port", 8080))
        // If the port is taken, server.start throws before this runs, so no service is started for
        // a server that failed to bind.
        app.startForegroundService(service())
    }

    fun stop() {
        server.stop()
        app.stopService(service())
    }

    private fun service() = Intent().setClassName(app, "app.synotec.lanweb.LanWebService")
}

