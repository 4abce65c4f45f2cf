/*
 * Converts between dates and week numbers counted from the Monday on or before the start date.
 * weekOf uses floorDiv, so the day before that Monday is week 0, where plain division would give
 * week 1.
 */
package unnamed

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The teaching weeks of [semester]: week 1 is the Monday-to-Sunday week its start date falls in. */
class SemesterCalendar(@JvmField val semester: SemesterInfo) {
    /**
     * A Sunday start date moves back 6 days to its week's Monday.
     */
    private val firstMonday: LocalDate = semester.startDate.with(DayOfWeek.MONDAY)

    /** The teaching week [date] falls in; 0 or below before the semester. */
    fun weekOf(date: LocalDate): Int = Math.floorDiv(ChronoUnit.DAYS.between(firstMonday, date), 7L).toInt() + 1

    /** The date of weekday [dayOfWeek] (1 = Monday) in teaching week [week]. */
    fun dateOf(week: Int, dayOfWeek: Int): LocalDate = firstMonday.plusWeeks(week - 1L).plusDays(dayOfWeek - 1L)
}
