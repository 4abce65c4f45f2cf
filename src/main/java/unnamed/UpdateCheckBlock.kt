/*
 * Runs as a suspend block inside a coroutine scope: it waits for the app's update checker to
 * finish check and stores the returned signal in state.
 */
package unnamed

import android.content.Context
import app.synotec.GokeApp

/** Checks for an update of the app; [state] gets the answer. */
class UpdateCheckBlock(
    private val host: Context,
    private val app: GokeApp,
    private val state: MutableValue,
    continuation: Any?,
    variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        state.setValue(app.getUpdateChecker().check())
    }
}
