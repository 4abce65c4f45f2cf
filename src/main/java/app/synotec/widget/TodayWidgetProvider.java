/*
 * Redraws the today widgets from the current semester source with the default settings. It uses
 * the same updater class as the timetable widget with a different kind, and runs on a platform
 * update or on its tick.
 */
package app.synotec.widget;

import android.content.Context;

import unnamed.ContextHolder;
import unnamed.SemesterSource;
import unnamed.WidgetSettings;
import unnamed.WidgetUpdater;

/** The today widget: the day's agenda; refreshed on update and on its tick (TODAY_TICK). */
public final class TodayWidgetProvider extends RefreshingProvider {
    public static final String TICK = "app.synotec.widget.TODAY_TICK";

    public TodayWidgetProvider() {
        super(TICK);
    }

    @Override
    void refresh(Context context) {
        update(context);
    }

    public static void update(Context context) {
        SemesterSource source = ContextHolder.getApp(context).getRepo().semester.flow.getValue();
        new WidgetUpdater(0).updateWidgets(context, source, WidgetSettings.DEFAULT);
    }
}
