/*
 * A Runnable that starts one teaching-system auto sync in the app's coroutine scope whenever it
 * runs.
 */
package unnamed

import app.synotec.MainActivity
import kotlinx.coroutines.launch

/**
 * Posted by MainActivity.onResume (variant 9): each return to the app runs the teaching-system
 * auto sync, which itself skips when signed out, when nothing is due, or for 6 h after a failure.
 */
class ResumeTask(@Suppress("UNUSED_PARAMETER") variant: Int, private val activity: MainActivity) : Runnable {
    override fun run() {
        val app = ContextHolder.getApp(activity)
        // Launching returns at once, so run never blocks the thread that posted it.
        app.scope.launch { app.getJxfw().autoSync() }
    }
}
