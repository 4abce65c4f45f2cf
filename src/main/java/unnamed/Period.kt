@file:UseSerializers(LocalTimeIso::class)

package unnamed

import java.time.LocalTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/** A numbered class period of the day and its times. */
@Serializable
data class Period(@JvmField val number: Int, @JvmField val start: LocalTime, @JvmField val end: LocalTime)
