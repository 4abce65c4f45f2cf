/*
 * A settings record that syncs like the others. getId always returns the fixed ID, so every copy
 * is the same record, and stamped keeps the flags and semester while setting new times. With no
 * stored values, both parts are on and no semester is picked.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which parts of the app are switched on (the to-do list and the parcels), and the semester picked as the current one. */
@Serializable
@SerialName("features")
data class AppFeatures(
    @JvmField val todo: Boolean = true,
    @JvmField val parcels: Boolean = true,
    @JvmField val semester: String? = null,
    @JvmField val updatedAt: Long = 0L,
    @JvmField val deletedAt: Long? = null,
) : SyncItem() {
    override fun getId(): String = ID
    override fun getUpdatedAt(): Long = updatedAt
    override fun getDeletedAt(): Long? = deletedAt
    override fun stamped(updatedAt: Long, deletedAt: Long?) = copy(updatedAt = updatedAt, deletedAt = deletedAt)

    companion object {
        const val ID = "features"
    }
}
