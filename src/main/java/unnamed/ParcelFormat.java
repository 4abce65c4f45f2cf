package unnamed;

import android.content.Context;

/** How a parcel reads: its pickup code. */
public final class ParcelFormat {
    private ParcelFormat() {
    }

    public static String describe(Context context, ItemState parcel) {
        String code = parcel.extras.get("code");
        return code != null ? code : parcel.title;
    }
}
