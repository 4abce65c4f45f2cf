package unnamed;

import java.util.ArrayList;

/** Changes to parcels. */
public final class ParcelOps {
    private ParcelOps() {
    }

    /** Marks picked up every parcel waiting with this pickup code. */
    public static GradeChanges create(SemesterSource snapshot, String code, String description, long now) {
        ArrayList<SyncItem> items = new ArrayList<>();
        for (ItemState item : snapshot.entries) {
            if (item.type == TaskType.PARCEL && !item.done && code.equals(ParcelFormat.describe(null, item))) {
                items.add(ItemRefresher.withDone(item, true));
            }
        }
        return new GradeChanges(description, SyncSource.MANUAL.value, items);
    }
}
