package unnamed

/** The course grades last fetched from the teaching system, and the state of a refresh. */
data class GradesState(
    val grades: List<CourseScore> = emptyList(),
    val fetchedAt: Long? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val errorKind: ErrorKind? = null,
)
