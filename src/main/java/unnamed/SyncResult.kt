package unnamed

/**
 * What a sync with the teaching system found: the change to the app's records, a label that
 * replaces the usual summary when the sync could not complete as usual, and the numbers of the
 * summary (courses and exams of a full import).
 */
class SyncResult(
    @JvmField val changes: RecordChanges,
    @JvmField val label: String? = null,
    @JvmField val firstCount: Int = 0,
    @JvmField val secondCount: Int = 0,
)
