package unnamed

/** The snapshot as the schedule code names it: tasks as [entries], the due defaults as [primary] and [secondary]. */
class SemesterSource(records: List<SyncItem>) : AppSnapshot(records) {
    @JvmField val entries: List<ItemState> = tasks
    @JvmField val primary: Int = dueHour
    @JvmField val secondary: Int = dueMinute

    override fun resolved(): SemesterSource = this

    fun info(): SemesterInfo? = currentSemester()
}
