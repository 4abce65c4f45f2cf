/*
 * Runs one syncOnce(false) of app.getJxfw(), then copies the result in its state to result and
 * clears error. An Exception instead leaves result as it was and puts its message, or its class
 * name, in error.
 */
package unnamed

import app.synotec.GokeApp

/** Checks this week with the teaching system now: [result] gets its label, [error] what went wrong. */
class WeekCheckBlock(
    private val app: GokeApp,
    private val result: MutableValue,
    private val error: MutableValue,
    private val loading: MutableValue,
    continuation: Any?,
    variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            app.getJxfw().syncOnce(false)
            // The check's own label: what changed in the week, or that nothing did.
            result.setValue(app.getJxfw().state.value.result)
            error.setValue(null)
        } catch (e: Exception) {
            error.setValue(e.message ?: e.javaClass.simpleName)
        } finally {
            // Runs on success and failure alike, so loading always ends false.
            loading.setValue(false)
        }
    }
}
