package unnamed

import kotlinx.serialization.Serializable

/**
 * How one kind of pickup message reads: a message that contains [match] gives its pickup code as
 * group 1 of [code] and, when [place] finds one, the pickup place as its group 1.
 */
@Serializable
data class ParcelRule(
    @JvmField val name: String,
    @JvmField val match: String,
    @JvmField val code: String,
    @JvmField val place: String? = null,
)
