/*
 * Redraws every next widget from the repository's current record snapshot. It runs both when the
 * platform asks for an update and when the widget's own tick broadcast arrives. update is static,
 * so other code, such as WidgetActionActivity, can redraw these widgets without a provider
 * instance.
 */
package app.synotec.widget;

import android.content.Context;

import unnamed.AppSnapshot;
import unnamed.ContextHolder;
import unnamed.WidgetSettings;
import unnamed.WidgetUpdater2;

/** The next widget: what runs now or comes next; refreshed on update and on its tick (NEXT_TICK). */
public final class NextWidgetProvider extends RefreshingProvider {
    public static final String TICK = "app.synotec.widget.NEXT_TICK";

    public NextWidgetProvider() {
        super(TICK);
    }

    @Override
    void refresh(Context context) {
        update(context);
    }

    public static void update(Context context) {
        AppSnapshot snapshot = ContextHolder.getApp(context).getRepo().snapshot.flow.getValue();
        new WidgetUpdater2(0).updateNextWidgets(context, snapshot, WidgetSettings.DEFAULT);
    }
}
