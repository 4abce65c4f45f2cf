package unnamed

import kotlinx.serialization.Serializable

/** One course grade of the teaching system's grade list. */
@Serializable
data class CourseScore(
    @JvmField val term: String,
    @JvmField val courseNumber: String,
    @JvmField val courseName: String,
    @JvmField val credit: Double?,
    @JvmField val totalScore: String,
    @JvmField val gradePoint: Double?,
    @JvmField val category: String,
    @JvmField val studyMode: String,
    @JvmField val examType: String,
)
