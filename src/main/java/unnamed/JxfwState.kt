/*
 * An immutable snapshot of the sync state for the settings screen; any change is made as a copy.
 */
package unnamed

/** The teaching-system account and its sync as the settings screen shows them. */
data class JxfwState(
    val user: String? = null,
    val loggingIn: Boolean = false,
    val auto: Boolean = true,
    val term: String? = null,
    val fullAt: Long? = null,
    val weeklyAt: Long? = null,
    val syncedWeek: Int? = null,
    val result: String? = null,
    val progress: String? = null,
    val errorMessage: String? = null,
    val errorKind: ErrorKind? = null,
) {
    /**
     * Being logged in depends only on a user being set; loggingIn and the error fields have no
     * effect on it.
     */
    val isLoggedIn: Boolean get() = user != null
}
