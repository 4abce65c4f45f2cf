/*
 * A suspend block whose steps run strictly in sequence, with each expected failure contained so
 * the later steps still run.
 */
package unnamed

import app.synotec.GokeApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The sync work of app start, once the startup job is done: cloud sync, then calendar export when
 * the calendar may be used. Failures are recorded in their states. GokeApp's call also hands a
 * continuation and an arity, which this block does not need.
 */
class SyncStartupBlock(
    private val startupJob: Job,
    private val app: GokeApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the startup job completes, so neither sync starts before that job's work
        // is done.
        startupJob.join()
        try {
            // Only SyncException is caught here; any other exception, cancellation included, ends
            // the block before the calendar step.
            app.getSync().sync()
        } catch (_: SyncException) {
        }
        // Calendar work runs only when the permission is granted and at least one calendar id is
        // chosen.
        if (PermissionHelper.check(app).granted && app.getCalendarSync().linkStore.syncSettings().calendarIds.isNotEmpty()) {
            try {
                app.getCalendarSync().sync()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops, while every other failure
                // is dropped.
                throw e
            } catch (_: Exception) {
            }
        }
    }
}
