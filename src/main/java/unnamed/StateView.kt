package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow; Java reads the flow as [flow], Kotlin reads it as the flow itself. */
class StateView<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow
