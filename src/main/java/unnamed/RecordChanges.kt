package unnamed

/**
 * A change to the app's records that comes from elsewhere (the teaching system): the records to
 * write, where a record marked deleted stands for its deletion.
 */
class RecordChanges(
    @JvmField val description: String,
    @JvmField val source: String,
    @JvmField val items: List<SyncItem>,
) {
    /** The call shape of the task screens: a change made here, of batch items. */
    constructor(id: String, description: String, source: SyncSource, time: Long, items: List<BatchItem>, mask: Int) :
        this(description, source.value, items.map { it.record() })
}
