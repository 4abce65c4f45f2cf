package unnamed

import kotlinx.serialization.Serializable

/**
 * The reminder and repeat chosen for new tasks: a time of day or an [offset] in minutes before the
 * due time, whether the task is all-day, and how it repeats.
 */
@Serializable
data class ReminderConfig(
    @JvmField val time: ReminderTime?,
    @JvmField val offset: Int?,
    @JvmField val allDay: Boolean,
    @JvmField val repeat: RepeatRule?,
)
