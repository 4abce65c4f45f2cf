/*
 * Fills the per-page task map that week pages read: it finds the days a page's week shows and
 * stores the tasks on those days under the page number.
 */
package unnamed

import android.content.Context
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.MutableStateFlow

/** What a week page shows besides the courses: the tasks, and the weekend. */
data class WeekSettings(val showTasks: Boolean = true, val showWeekend: Boolean = true)

/** The tasks each week page shows, by page. */
class TaskState {
    @JvmField val pages = MutableStateFlow<Map<Int, List<ItemState>>>(emptyMap())
}

/**
 * Puts into [taskState] the tasks of [schedule] due in the week of [weekDate] (starting on
 * [firstDayOfWeek]) that page [page] of [pageCount] shows.
 */
@Suppress("UNUSED_PARAMETER")
fun loadWeekEvents(
    page: Int,
    schedule: SemesterSource,
    weekDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
    weekSettings: WeekSettings,
    selectedDate: LocalDate,
    taskState: TaskState,
    pageCount: Int,
    context: Context,
) {
    if (page !in 0..pageCount) {
        return
    }
    // With firstDayOfWeek MONDAY, previousOrSame takes a Thursday back to its week's Monday and
    // leaves a Monday as it is.
    val start = weekDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
    val days = (0L until 7L).map { start.plusDays(it) }
        .filter { weekSettings.showWeekend || (it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY) }
    // A task counts on its blockStart day, else on its due day; one with neither gives null and
    // matches no day.
    val tasks = if (!weekSettings.showTasks) emptyList() else schedule.tasks.filter { task ->
        (task.blockStart ?: task.due)?.toLocalDate() in days
    }
    // A new map with this page's entry added or replaced is published; other pages keep their
    // entries.
    taskState.pages.value = taskState.pages.value + (page to tasks)
}
