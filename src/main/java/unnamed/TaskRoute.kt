package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opens the task with this id (goke://task/ID). */
@Serializable
@SerialName("app.synotec.ui.Route.Task")
data class TaskRoute(val id: String) : RouteRoot
