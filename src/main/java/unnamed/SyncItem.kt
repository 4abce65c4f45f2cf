/*
 * The base type of synced records. Each subclass implements the getters, and extension properties
 * let Kotlin code read them as id, updatedAt and deletedAt.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * A record of the app's own data as the records table keeps it: tasks, courses and semesters.
 * Stored as JSON with its kind as the class discriminator.
 */
@Serializable
sealed class SyncItem {
    abstract fun getId(): String
    abstract fun getUpdatedAt(): Long
    abstract fun getDeletedAt(): Long?

    /** The same record with new change and deletion times. */
    abstract fun stamped(updatedAt: Long, deletedAt: Long?): SyncItem
}

/**
 * Each property just calls its getter, so a subclass needs to implement only the abstract
 * functions.
 */
val SyncItem.id: String get() = getId()
val SyncItem.updatedAt: Long get() = getUpdatedAt()
val SyncItem.deletedAt: Long? get() = getDeletedAt()

/** The name CloudSync.kt gives the records. */
typealias SyncRecord = SyncItem
