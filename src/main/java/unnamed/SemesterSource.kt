/*
 * Gives an AppSnapshot the schedule code's names, exposing tasks as entries and the current
 * semester as info.
 */
package unnamed

/** The snapshot as the schedule code names it: tasks as [entries]. */
class SemesterSource(records: List<SyncItem>) : AppSnapshot(records) {
    @JvmField val entries: List<ItemState> = tasks

    override fun resolved(): SemesterSource = this

    fun info(): SemesterInfo? = currentSemester()
}
