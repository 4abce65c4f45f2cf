package unnamed

import kotlinx.serialization.Serializable

/** A time of day a reminder fires at. */
@Serializable
data class ReminderTime(@JvmField val hour: Int, @JvmField val minute: Int)
