package unnamed

import kotlinx.serialization.Serializable

/** One year's physical-test report: the student, the totals, the item rows and the years linked from it. */
@Serializable
data class ScoreTable(
    @JvmField val year: Int,
    @JvmField val name: String,
    @JvmField val studentNo: String,
    @JvmField val totalScore: String,
    @JvmField val totalGrade: String,
    @JvmField val rows: List<ScoreRow>,
    @JvmField val dataYears: List<Int>,
)
