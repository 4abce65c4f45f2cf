@file:UseSerializers(LocalDateIso::class)

package unnamed

import java.time.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/** How a task repeats: every [interval] days/weeks/months/years, on [weekdays] (1 = Monday) or [yearDays], until [until]. */
@Serializable
data class RepeatRule(
    @JvmField val frequency: RepeatFrequency,
    @JvmField val interval: Int = 1,
    @JvmField val weekdays: Set<Int> = emptySet(),
    @JvmField val until: LocalDate? = null,
    @JvmField val count: Int? = null,
    @JvmField val yearDays: Set<Int> = emptySet(),
) {
    /** The call shape of the add sheets: the arguments whose bits are set in [mask] take their defaults. */
    constructor(frequency: RepeatFrequency, interval: Int, weekdays: Set<*>?, until: LocalDate?, count: Int?, yearDays: Set<*>?, mask: Int) : this(
        frequency, interval,
        weekdays?.filterIsInstance<Int>()?.toSet() ?: emptySet(),
        until, count,
        yearDays?.filterIsInstance<Int>()?.toSet() ?: emptySet(),
    )
}
