/*
 * Runs one sync with notifications for the broadcast receiver of the weekly alarm, then finishes
 * the receiver's pending result.
 */
package unnamed

import android.content.BroadcastReceiver
import app.synotec.GokeApp
import kotlinx.coroutines.CoroutineScope

/** The weekly alarm's work: the week check, which notifies of changes; then the broadcast ends. */
class JxfwReceiveBlock(
    private val app: GokeApp,
    private val pending: BroadcastReceiver.PendingResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            app.getJxfw().syncOnce(notify = true)
        } catch (_: JxfwException) {
            // runWeekly has recorded the failure in the state.
        } finally {
            // finish runs in finally, so the broadcast is released whatever the sync throws, not
            // only on JxfwException.
            pending.finish()
        }
    }
}
