/*
 * Models the update check's states as a sealed hierarchy in which Idle and Checking are
 * singletons; the top-level UpdateAvailable still counts as a case, so a when over UpdateSignal
 * must cover it.
 */
package unnamed

/** What the update check knows: nothing yet, checking, up to date, a newer release, or a failure. */
sealed class UpdateSignal {
    object Idle : UpdateSignal()
    object Checking : UpdateSignal()
    class UpToDate(@JvmField val version: String) : UpdateSignal()
    class Failed(@JvmField val message: String) : UpdateSignal()
}

/** A newer release: its version, the file to install ([artifact], a URL) and its notes. */
class UpdateAvailable(@JvmField val version: String, @JvmField val artifact: String, @JvmField val notes: String) : UpdateSignal()
