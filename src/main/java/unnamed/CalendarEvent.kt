/*
 * Stores one app event as an immutable sync record. Its LocalDate and LocalTime fields are written
 * through the ISO serializers named here, and the serial name marks the type in serialized
 * records. Shared SyncItem code reads the id and timestamps through the overrides below, and
 * changes produce copies, not edits.
 */
@file:UseSerializers(LocalDateIso::class, LocalTimeIso::class)

package unnamed

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * An event of the app's own (an exam, a countdown...) on [date], all day when it has no [start].
 * Not the system-calendar event CalendarSyncJob.kt reads from the calendar provider.
 */
@Serializable
@SerialName("event")
data class CalendarEvent(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val date: LocalDate,
    @JvmField val start: LocalTime? = null,
    @JvmField val end: LocalTime? = null,
    @JvmField val kind: EventKind = EventKind.EVENT,
    @JvmField val location: String = "",
    @JvmField val colorIndex: Int = 0,
    @JvmField val color: Int = 0,
    @JvmField val updatedAt: Long = 0L,
    @JvmField val deletedAt: Long? = null,
) : SyncItem() {
    /**
     * Return the fields, so code working with SyncItem sees this event's own values.
     */
    override fun getId(): String = id
    override fun getUpdatedAt(): Long = updatedAt
    override fun getDeletedAt(): Long? = deletedAt
    /**
     * Only the two stamps change. A non-null deletedAt makes the copy a deleted record, which
     * AppSnapshot leaves out of its live lists.
     */
    override fun stamped(updatedAt: Long, deletedAt: Long?) = copy(updatedAt = updatedAt, deletedAt = deletedAt)
}
