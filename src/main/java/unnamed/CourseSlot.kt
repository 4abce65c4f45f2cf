/*
 * A serialized weekly slot of a course; CourseSchedule keeps it on a date when weekday equals the
 * date's ISO weekday and meetsIn accepts the teaching week.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * A weekly meeting of a course: the weekday (1 = Monday), the periods it spans, the weeks it meets
 * in (all, odd, even or the listed [weeks]), its room and teacher.
 */
@Serializable
data class CourseSlot(
    @JvmField val weekday: Int,
    @JvmField val startPeriod: Int,
    @JvmField val endPeriod: Int,
    @JvmField val weekKind: WeekKind = WeekKind.ALL,
    @JvmField val weeks: List<Int> = emptyList(),
    @JvmField val room: String = "",
    @JvmField val teacher: String = "",
) {
    enum class WeekKind { ALL, ODD, EVEN, CUSTOM }

    /** Whether the slot meets in teaching week [week] (1-based). */
    fun meetsIn(week: Int): Boolean = when (weekKind) {
        WeekKind.ALL -> true
        // Weeks are 1-based, so week 1 is odd; weeks is read only when weekKind is CUSTOM.
        WeekKind.ODD -> week % 2 == 1
        WeekKind.EVEN -> week % 2 == 0
        WeekKind.CUSTOM -> week in weeks
    }
}
