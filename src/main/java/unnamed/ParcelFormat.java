/*
 * describe hands back the same parcel record unchanged and does not read the context.
 */
package unnamed;

import android.content.Context;

/** A parcel as it is kept: the record the rules made from its message, with its pickup code. */
public final class ParcelFormat {
    private ParcelFormat() {
    }

    public static ItemState describe(Context context, ItemState parcel) {
        return parcel;
    }
}
