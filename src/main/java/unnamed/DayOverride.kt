@file:UseSerializers(LocalDateIso::class)

package unnamed

import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/** A day of the semester that keeps the timetable of [asDate] instead of its own, or none when [asDate] is null (a holiday). */
@Serializable
data class DayOverride(@JvmField val date: LocalDate, @JvmField val asDate: LocalDate? = null)
