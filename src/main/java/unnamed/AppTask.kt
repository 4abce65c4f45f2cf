package unnamed

import app.synotec.GokeApp

/** Syncs with the teaching system now: [result] gets what changed, [error] what went wrong. */
class AppTask(
    private val app: GokeApp,
    private val result: MutableValue,
    private val error: MutableValue,
    private val loading: MutableValue,
    continuation: Any?,
    variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            result.setValue(app.getJxfw().syncOnce(false)?.changes?.description)
            error.setValue(null)
        } catch (e: Exception) {
            error.setValue(e.message ?: e.javaClass.simpleName)
        } finally {
            loading.setValue(false)
        }
    }
}
