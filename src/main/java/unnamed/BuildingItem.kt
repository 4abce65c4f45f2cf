package unnamed

import kotlinx.serialization.Serializable

/** A building as the classroom site lists it. */
@Serializable
class BuildingItem(
    @JvmField val name: String? = null,
    @JvmField val campus: String? = null,
    @JvmField val code: String? = null,
    @JvmField val area: String? = null,
    @JvmField val note: String? = null,
)
