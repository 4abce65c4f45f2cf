/*
 * Redraws the parcel widgets only when the platform sends an update or another class calls update,
 * since this provider has no tick of its own.
 */
package app.synotec.widget;

import android.content.Context;

import unnamed.WidgetUpdater2;

/** The parcel widget: parcels waiting for pickup with their codes. */
public final class ParcelWidgetProvider extends RefreshingProvider {
    public ParcelWidgetProvider() {
        super(null);
    }

    @Override
    void refresh(Context context) {
        update(context);
    }

    public static void update(Context context) {
        new WidgetUpdater2(0).updateParcelWidgets(context);
    }
}
