/*
 * Builds change sets for parcel records.
 */
package unnamed;

import java.util.ArrayList;

/** Changes to parcels. */
public final class ParcelOps {
    private ParcelOps() {
    }

    /** Adds a parcel found in a message, unless the snapshot already holds a parcel with its pickup code. */
    public static RecordChanges create(SemesterSource snapshot, ItemState parcel, String description, long now) {
        ArrayList<SyncItem> items = new ArrayList<>();
        String code = parcel.extras.get("code");
        for (ItemState task : snapshot.tasks) {
            // Checks for duplicates by pickup code among PARCEL tasks only. A parcel without a
            // code never matches, so it is always added.
            if (task.type == TaskType.PARCEL && code != null && code.equals(task.extras.get("code"))) {
                // A duplicate still yields a RecordChanges, but one with no items.
                return new RecordChanges(description, SyncSource.MANUAL.value, items);
            }
        }
        items.add(parcel.stamped(now, null));
        return new RecordChanges(description, SyncSource.MANUAL.value, items);
    }
}
