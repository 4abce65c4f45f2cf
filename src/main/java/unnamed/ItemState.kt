/*
 * Defines the serializable task record that sync and import code build and compare; it registers
 * LocalDateTimeIso for its date-time fields and uses task as its serial name. Each record carries
 * its own updatedAt and deletedAt stamps. stamped returns a copy with only those two values
 * changed, which lets callers compare content while ignoring the stamps, or mark a record deleted.
 * The companion gives Java callers a copy method whose mask bits choose which fields keep their
 * old values.
 */
@file:UseSerializers(LocalDateTimeIso::class)

package unnamed

import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * A task (or a parcel, by [type]): due date and time, a time block, repeat and reminder, the
 * course it follows, its parent task, and free [extras] such as a parcel's pickup code.
 */
@Serializable
@SerialName("task")
data class ItemState(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val note: String = "",
    @JvmField val listId: String? = null,
    @JvmField val tags: List<String> = emptyList(),
    @JvmField val priority: Int = 0,
    @JvmField val blockStart: LocalDateTime? = null,
    @JvmField val due: LocalDateTime? = null,
    @JvmField val hasTime: Boolean = false,
    @JvmField val done: Boolean = false,
    @JvmField val blockMinutes: Int? = null,
    @JvmField val dropped: Boolean = false,
    @JvmField val repeat: RepeatRule? = null,
    @JvmField val reminder: ReminderConfig? = null,
    @JvmField val allDay: Boolean = false,
    @JvmField val type: TaskType = TaskType.TASK,
    @JvmField val expanded: Boolean = false,
    @JvmField val courseId: String? = null,
    /** The due date follows the course's next class rather than a date of its own. */
    @JvmField val followCourse: Boolean = false,
    @JvmField val schedule: String? = null,
    @JvmField val parent: String? = null,
    @JvmField val color: Int = -1,
    @JvmField val source: String? = null,
    @JvmField val extras: Map<String, String> = emptyMap(),
    @JvmField val updatedAt: Long = 0L,
    @JvmField val deletedAt: Long? = null,
) : SyncItem(), TaskModel {
    /**
     * These getters expose the JvmField properties through the SyncItem and TaskModel accessors
     * that the sync code reads.
     */
    override fun getId(): String = id
    override fun getUpdatedAt(): Long = updatedAt
    override fun getDeletedAt(): Long? = deletedAt
    /**
     * Only the two stamps change, and the data-class copy carries over every other field,
     * including type and expanded. JxfwImport compares records after stamped(0L, null) and marks
     * stale ones deleted with stamped(now, now).
     */
    override fun stamped(updatedAt: Long, deletedAt: Long?) = copy(updatedAt = updatedAt, deletedAt = deletedAt)

    companion object {
        /**
         * The copy of the Java callers: each argument whose bit is clear in [mask] replaces the
         * field. The arguments skip [type] and [expanded] (bits 15 and 16), which keep their values.
         */
        @JvmStatic
        fun copy(
            item: ItemState, id: String?, title: String?, note: String?, listId: String?, tags: List<String>?,
            priority: Int, blockStart: LocalDateTime?, due: LocalDateTime?, hasTime: Boolean, done: Boolean,
            blockMinutes: Int?, dropped: Boolean, repeat: RepeatRule?, reminder: ReminderConfig?, allDay: Boolean,
            courseId: String?, followCourse: Boolean, schedule: String?, parent: String?, color: Int,
            source: String?, extras: Map<String, String>?, updatedAt: Long, deletedAt: Long?, mask: Int,
        ): ItemState {
            // A clear bit means the argument is used. For example, mask 0b10 sets bit 1, so title
            // keeps item.title while every other argument, id included, replaces its field. Mask 0
            // replaces every field except type and expanded.
            fun set(bit: Int) = mask and (1 shl bit) == 0
            // id, title, note, tags and extras are non-null and are read with !!, so passing null
            // for one of them while its bit is clear throws NullPointerException. Nullable fields
            // such as listId or deletedAt accept a null argument as it is.
            return ItemState(
                if (set(0)) id!! else item.id,
                if (set(1)) title!! else item.title,
                if (set(2)) note!! else item.note,
                if (set(3)) listId else item.listId,
                if (set(4)) tags!! else item.tags,
                if (set(5)) priority else item.priority,
                if (set(6)) blockStart else item.blockStart,
                if (set(7)) due else item.due,
                if (set(8)) hasTime else item.hasTime,
                if (set(9)) done else item.done,
                if (set(10)) blockMinutes else item.blockMinutes,
                if (set(11)) dropped else item.dropped,
                if (set(12)) repeat else item.repeat,
                if (set(13)) reminder else item.reminder,
                if (set(14)) allDay else item.allDay,
                item.type,
                item.expanded,
                if (set(17)) courseId else item.courseId,
                if (set(18)) followCourse else item.followCourse,
                if (set(19)) schedule else item.schedule,
                if (set(20)) parent else item.parent,
                if (set(21)) color else item.color,
                if (set(22)) source else item.source,
                if (set(23)) extras!! else item.extras,
                if (set(24)) updatedAt else item.updatedAt,
                if (set(25)) deletedAt else item.deletedAt,
            )
        }

        // Forwards every argument unchanged to copy, so the mask means the same under both names.
        @JvmStatic
        fun `copy$default`(
            item: ItemState, id: String?, title: String?, note: String?, listId: String?, tags: List<String>?,
            priority: Int, blockStart: LocalDateTime?, due: LocalDateTime?, hasTime: Boolean, done: Boolean,
            blockMinutes: Int?, dropped: Boolean, repeat: RepeatRule?, reminder: ReminderConfig?, allDay: Boolean,
            courseId: String?, followCourse: Boolean, schedule: String?, parent: String?, color: Int,
            source: String?, extras: Map<String, String>?, updatedAt: Long, deletedAt: Long?, mask: Int,
        ): ItemState = copy(
            item, id, title, note, listId, tags, priority, blockStart, due, hasTime, done, blockMinutes, dropped,
            repeat, reminder, allDay, courseId, followCourse, schedule, parent, color, source, extras, updatedAt,
            deletedAt, mask,
        )
    }
}
