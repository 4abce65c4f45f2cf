package unnamed

import kotlinx.serialization.Serializable

/**
 * A room booking as the classroom site lists it: the periods as a list ("1,2") or as two-digit
 * codes ("0102"), the weekday and week as text, the type as a code ("1" course, "2" borrowed,
 * "3" locked, "4" exam).
 */
@Serializable
class OccupancyItem(
    @JvmField val building: String? = null,
    @JvmField val room: String? = null,
    @JvmField val teacher: String? = null,
    @JvmField val sections: String? = null,
    @JvmField val sectionCode: String? = null,
    @JvmField val course: String? = null,
    @JvmField val className: String? = null,
    @JvmField val department: String? = null,
    @JvmField val note: String? = null,
    @JvmField val weekday: String? = null,
    @JvmField val week: String? = null,
    @JvmField val typeCode: String? = null,
    @JvmField val capacity: Int? = null,
)
