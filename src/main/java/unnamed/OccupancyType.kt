package unnamed

import kotlinx.serialization.Serializable

/** Why a room is taken. The classroom screen maps labels and colours by ordinal, in this order. */
@Serializable
enum class OccupancyType { COURSE, BORROWED, LOCKED, EXAM, OTHER }
