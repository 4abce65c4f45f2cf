/*
 * Gives the "place" extra of an item state as the key that the parcel list sorts by last.
 */
package unnamed;

/** The parcel list's last sort key: the pickup place, so parcels at one place stand together. */
public final class ParcelSortKey implements BlockTransform {
    public final int variant;

    public ParcelSortKey(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object arg) {
        // Throws ClassCastException when arg is not an ItemState.
        return ((ItemState) arg).extras.get("place");
    }
}
