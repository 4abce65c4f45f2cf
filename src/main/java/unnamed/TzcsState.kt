package unnamed

/** The physical-test account and its reports as the screen shows them. */
data class TzcsState(
    val username: String? = null,
    val rememberPassword: Boolean = false,
    val reports: List<ScoreTable> = emptyList(),
    val fetchedAt: Long? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val errorKind: ErrorKind? = null,
)
