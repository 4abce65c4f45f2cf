package unnamed

import kotlinx.serialization.Serializable

/** The classroom site's answer to the building list: code 0 and the buildings, or an error code and message. */
@Serializable
class BuildingResponse(
    @JvmField val code: Int,
    @JvmField val message: String? = null,
    @JvmField val data: List<BuildingItem>? = null,
)
