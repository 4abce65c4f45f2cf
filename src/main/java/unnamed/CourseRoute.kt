package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opens the course with this id (goke://course/ID). */
@Serializable
@SerialName("app.synotec.ui.Route.Course")
data class CourseRoute(val id: String) : RouteRoot
