/*
 * Holds a course as it is stored and synced: the SyncItem overrides give the sync code its id and
 * timestamps, and stamped returns a copy with only updatedAt and deletedAt replaced. A null
 * semesterId lets the course count in every semester's timetable.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A course of a semester with the weekly slots it meets in. */
@Serializable
@SerialName("course")
data class Course(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val teacher: String = "",
    @JvmField val location: String = "",
    @JvmField val colorIndex: Int = 0,
    @JvmField val semesterId: String? = null,
    @JvmField val groupKey: String? = null,
    @JvmField val slots: List<CourseSlot> = emptyList(),
    @JvmField val updatedAt: Long = 0L,
    @JvmField val deletedAt: Long? = null,
) : SyncItem() {
    override fun getId(): String = id
    override fun getUpdatedAt(): Long = updatedAt
    override fun getDeletedAt(): Long? = deletedAt
    override fun stamped(updatedAt: Long, deletedAt: Long?) = copy(updatedAt = updatedAt, deletedAt = deletedAt)
}
