package unnamed

/** A task as a batch carries it. */
interface TaskModel
