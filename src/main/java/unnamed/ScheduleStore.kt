package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The schedule side of the repository: the current [SemesterSource]. */
class ScheduleStore(@JvmField val state: StateFlow<SemesterSource>)
