/*
 * Looks for a release newer than the installed version and publishes each step in a state flow:
 * check goes to Checking, then to UpToDate, UpdateAvailable or Failed. install hands a chosen
 * release's URL to the system, and compareVersions orders versions for both.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Asks the update source named in the settings for its releases and tells whether one is newer
 * than the installed version. The source answers a JSON object whose "releases" each carry a
 * "version", a "url" and "notes".
 */
class UpdateChecker(private val settings: AppSettings) {
    private val mutableState = MutableStateFlow<UpdateSignal>(UpdateSignal.Idle)
    @JvmField val state: StateView<UpdateSignal> = StateView(mutableState)

    /** How an install request ended: the installer started, there was nothing to install, or it failed. */
    enum class InstallOutcome { STARTED, SKIPPED, FAILED }

    fun installedVersion(): String {
        val context = settings.context
        // A null versionName counts as "0", so any release with a nonzero part, such as "0.1",
        // counts as newer.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"
    }

    suspend fun check(): UpdateSignal {
        mutableState.value = UpdateSignal.Checking
        val result = try {
            val body = withContext(Dispatchers.IO) { fetch(settings.updateUrl) }
            // A body without "releases" gives an empty list, which ends as UpToDate.
            val releases = AppJson.json.parseToJsonElement(body).jsonObject["releases"]?.jsonArray.orEmpty()
            val installed = installedVersion()
            // Example: installed 1.0 with releases 0.9, 1.1 and 1.2 picks 1.2; a release lacking
            // "version" throws at !! and the check ends as Failed.
            val newest = releases.map { it.jsonObject }
                .filter { compareVersions(it["version"]!!.jsonPrimitive.content, installed) > 0 }
                .maxWithOrNull { a, b -> compareVersions(a["version"]!!.jsonPrimitive.content, b["version"]!!.jsonPrimitive.content) }
            if (newest == null) {
                UpdateSignal.UpToDate(installed)
            } else {
                UpdateAvailable(
                    newest["version"]!!.jsonPrimitive.content,
                    newest["url"]!!.jsonPrimitive.content,
                    newest["notes"]?.jsonPrimitive?.content.orEmpty(),
                )
            }
        } catch (e: Exception) {
            // Any Exception becomes Failed with its message, or with the class's simple name when
            // the message is null.
            UpdateSignal.Failed(e.message ?: e.javaClass.simpleName)
        }
        // The flow and the caller get the same final signal.
        mutableState.value = result
        return result
    }

    /** Hands the release file of [version] to the system, which downloads and installs it. */
    fun install(context: Context, artifact: String?, version: String): InstallOutcome {
        if (artifact.isNullOrBlank() || compareVersions(version, installedVersion()) <= 0) return InstallOutcome.SKIPPED
        return try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer; only
            // ActivityNotFoundException turns into FAILED, and other exceptions reach the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(artifact)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            InstallOutcome.STARTED
        } catch (e: ActivityNotFoundException) {
            InstallOutcome.FAILED
        }
    }

    private fun fetch(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        try {
            // Reading responseCode sends the request; any status but 200 throws with the code in
            // its message, e.g. "HTTP 404".
            if (connection.responseCode != 200) throw java.io.IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** Compares dotted version numbers part by part: 1.10 is newer than 1.9, and 1.2 equals 1.2.0. */
        @JvmStatic
        fun compareVersions(a: String, b: String): Int {
            // Each part keeps only its leading digits, and a part with none counts as 0: "2-beta"
            // is 2, "rc1" is 0.
            val x = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val y = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            // Missing parts count as 0, so 1.2.1 against 1.2 compares 1 with 0 at the third part
            // and returns a positive value.
            for (i in 0 until maxOf(x.size, y.size)) {
                val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
                if (c != 0) return c
            }
            return 0
        }
    }
}
