/*
 * A suspend function of a CoroutineScope whose whole work is the manager's stop, which closes the
 * server and then its service.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stops the LAN web server; LanWebService launches it on the manager's scope. */
class LanWebStopBlock(
    private val manager: LanWebManager,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.stop()
}
