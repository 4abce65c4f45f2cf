/*
 * Top-level actions the settings screens call. Each starts its suspend work in the app's coroutine
 * scope and returns at once. launchAction wraps the work in runCatching, so an exception ends that
 * coroutine without reaching the scope or the caller. The jxfw sync and grade refresh share one
 * term: the one the manager's state holds, or one derived from today's date.
 */
@file:JvmName("SettingsActions")

package unnamed

import android.Manifest
import app.synotec.GokeApp
import java.time.LocalDate
import kotlinx.coroutines.launch

// The settings screens' actions that suspend, run in the app's scope. Each manager keeps a failure
// in the state its screen shows, so a failure is not thrown on here.

fun jxfwLogin(app: GokeApp, user: String, password: String) = launchAction(app) { app.getJxfw().login(user, password) }

fun jxfwSync(app: GokeApp) = launchAction(app) { app.getJxfw().syncTerm(jxfwTerm(app)) }

fun jxfwLogout(app: GokeApp) = launchAction(app) { app.getJxfw().logout() }

fun refreshGrades(app: GokeApp) = launchAction(app) { app.getJxfw().refreshGrades(jxfwTerm(app)) }

/** The captcha image's bytes, or the failure's message, go into [image]. */
fun tzcsCaptcha(app: GokeApp, image: MutableState) = launchAction(app) {
    // The state receives either the bytes or a message string, so whoever reads image must tell
    // the two apart by type.
    app.getTzcs().loadCaptcha().onSuccess { image.setValue(it) }.onFailure { image.setValue(it.message) }
}

fun tzcsLogin(app: GokeApp, user: String, password: String, captcha: String) = launchAction(app) { app.getTzcs().loginAndFetch(user, password, captcha) }

/** Fetches the reports on a kept session; without one, or when it has ended, the screen stays as it is. */
fun tzcsRefresh(app: GokeApp) = launchAction(app) { app.getTzcs().refreshIfSessionActive() }

fun tzcsLogout(app: GokeApp) = launchAction(app) { app.getTzcs().logout() }

fun cloudSync(app: GokeApp) = launchAction(app) { app.getSync().sync() }

/** Calendar export runs when the calendar may be used; otherwise the permission is asked for and nothing is written. */
fun calendarSync(app: GokeApp, requester: PermissionRequester) {
    // The permission check runs before anything is launched. When it is refused, only the request
    // is made, and the export waits for a later call.
    if (PermissionHelper.check(app).granted) {
        launchAction(app) { app.getCalendarSync().sync() }
    } else {
        requester.request(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
    }
}

/**
 * The manager's known term wins; only when it is null does today's date choose one through
 * JxfwFormats.termFor.
 */
private fun jxfwTerm(app: GokeApp) = app.getJxfw().state.value.term ?: JxfwFormats.termFor(LocalDate.now())

private fun launchAction(app: GokeApp, action: suspend () -> Any?) {
    // runCatching's result is dropped, so callers never learn whether an action succeeded.
    app.scope.launch { runCatching { action() } }
}
