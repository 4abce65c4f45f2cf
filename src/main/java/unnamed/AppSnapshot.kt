/*
 * Builds a read view over one list of sync records. Deleted records are dropped once, at
 * construction, and the typed lists are filtered from what remains, so every accessor except
 * allRecords sees live data only. The semester lookups work over the list ordered by start date.
 * currentSemester reads the picked semester from the AppFeatures record found among the live ones.
 */
package unnamed

import java.time.LocalDate

/**
 * The app's data at one moment, as the UI and the widgets read it: the live records (those not
 * deleted) by kind, and all records including the deleted ones, which sync still needs.
 */
open class AppSnapshot(private val records: List<SyncItem>) {
    private val live = records.filter { it.getDeletedAt() == null }

    @JvmField val tasks: List<ItemState> = live.filterIsInstance<ItemState>()
    @JvmField val courses: List<Course> = live.filterIsInstance<Course>()
    @JvmField val events: List<CalendarEvent> = live.filterIsInstance<CalendarEvent>()
    /**
     * Sorted by start date, so each firstOrNull in currentSemester picks the earliest match and
     * lastOrNull picks the latest start.
     */
    @JvmField val semesters: List<SemesterInfo> = live.filterIsInstance<SemesterInfo>().sortedBy { it.startDate }

    /** The due time of a task that has a date and no time. */
    @JvmField val dueHour: Int = 23
    @JvmField val dueMinute: Int = 59

    open fun resolved(): AppSnapshot = this

    /** The semester the dates of the tasks that follow a course are counted in. */
    fun dueDefaults(): SemesterInfo? = currentSemester()

    /**
     * Only live records are searched, so the id of a deleted record gives null.
     */
    fun find(id: String): SyncItem? = live.firstOrNull { it.getId() == id }

    fun allRecords(): List<SyncItem> = records

    /** The semester picked as the current one, else the semester today falls in, else the next one to start. */
    fun currentSemester(): SemesterInfo? {
        val today = LocalDate.now()
        val picked = (find(AppFeatures.ID) as? AppFeatures)?.semester
        // The in-term test starts at the Monday of the start date's week and includes endDate(),
        // so a semester starting on a Wednesday counts as current from the Monday before. A picked
        // id that matches no live semester falls through to the date rules.
        return semesters.firstOrNull { it.id == picked }
            ?: semesters.firstOrNull { !today.isBefore(it.startDate.with(java.time.DayOfWeek.MONDAY)) && !today.isAfter(it.endDate()) }
            ?: semesters.firstOrNull { it.startDate.isAfter(today) }
    }

    /** The current semester, else the last one that ended. */
    fun definiteSemester(): SemesterInfo? = currentSemester() ?: semesters.lastOrNull()
}
