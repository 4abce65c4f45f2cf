package unnamed;

import java.util.ArrayList;

/** Changes to parcels. */
public final class ParcelOps {
    private ParcelOps() {
    }

    /** Adds a parcel found in a message. */
    public static GradeChanges create(SemesterSource snapshot, ItemState parcel, String description, long now) {
        ArrayList<SyncItem> items = new ArrayList<>();
        items.add(parcel);
        return new GradeChanges(description, SyncSource.MANUAL.value, items);
    }
}
