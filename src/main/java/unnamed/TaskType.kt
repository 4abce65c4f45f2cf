package unnamed

/** What a task is: a plain task or a parcel waiting for pickup. */
enum class TaskType { TASK, PARCEL }
