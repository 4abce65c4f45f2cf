package unnamed

/** A failure of the physical-test platform, with the kind the screen tells apart. */
class TzcsException(message: String, @JvmField val kind: ErrorKind) : Exception(message)
