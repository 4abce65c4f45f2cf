package unnamed

/** One change in the history: what it was, where it came from, the JSON that undoes it, and when it was undone. */
data class OplogEntry(
    @JvmField val id: String,
    @JvmField val createdAt: Long,
    @JvmField val description: String,
    @JvmField val source: String,
    @JvmField val json: String,
    @JvmField val undoneAt: Long?,
)
