package unnamed

import kotlinx.serialization.Serializable

/** One test item of a report: the measured value, its score and grade, and the weighted number with its bonus. */
@Serializable
data class ScoreRow(
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val score: String,
    @JvmField val grade: String,
    @JvmField val number: Double?,
    @JvmField val bonus: Double?,
)
