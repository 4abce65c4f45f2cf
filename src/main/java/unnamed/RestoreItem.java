/*
 * Wraps a deleted record so that a change batch writes it back live.
 */
package unnamed;

/** A deleted record brought back by a change batch. */
public final class RestoreItem implements BatchItem {
    public final SyncItem deleted;

    public RestoreItem(SyncItem deleted) {
        this.deleted = deleted;
    }

    @Override
    public SyncItem record() {
        // Keeps updatedAt and clears deletedAt; a commit then restamps the record with the current
        // time.
        return deleted.stamped(deleted.getUpdatedAt(), null);
    }
}
