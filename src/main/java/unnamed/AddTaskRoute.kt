package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Opens the add-task sheet with this text, for the course when one is given. */
@Serializable
@SerialName("app.synotec.ui.Route.AddTask")
data class AddTaskRoute @JvmOverloads constructor(val text: String, val courseId: String? = null) : RouteRoot
