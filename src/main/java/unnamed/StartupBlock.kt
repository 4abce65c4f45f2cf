/*
 * Restores the two saved states as a suspend block, and the block finishes only once both restores
 * are done.
 */
package unnamed

import app.synotec.GokeApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * The first work of app start. It is launched from onCreate on the immediate main dispatcher, so
 * it yields first and runs once onCreate has built every manager; then it restores the saved
 * teaching-system grades and physical-test reports off the main thread. GokeApp's call also hands a
 * continuation and an arity, which this block does not need.
 */
class StartupBlock(
    private val app: GokeApp,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        yield()
        // withContext suspends invoke until its whole block has finished, so the caller sees the
        // block complete only after the restores.
        withContext(Dispatchers.IO) {
            // The two restores run in order on the IO dispatcher; if the first one throws, the
            // second is skipped and the exception leaves invoke.
            app.getJxfw().restoreState()
            app.getTzcs().restoreState()
        }
    }
}
