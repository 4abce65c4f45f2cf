package unnamed

import kotlinx.serialization.Serializable

/** The classroom site's answer to a building's bookings: code 0 and the bookings, or an error code and message. */
@Serializable
class OccupancyResponse(
    @JvmField val code: Int,
    @JvmField val message: String? = null,
    @JvmField val data: List<OccupancyItem>? = null,
)
