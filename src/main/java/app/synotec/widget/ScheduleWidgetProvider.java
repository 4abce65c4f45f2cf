/*
 * Redraws the timetable widgets from the repository's current semester source with the default
 * widget settings, on a platform update or on its tick. update is static so other code can call it
 * without a provider instance.
 */
package app.synotec.widget;

import android.content.Context;

import unnamed.ContextHolder;
import unnamed.SemesterSource;
import unnamed.WidgetSettings;
import unnamed.WidgetUpdater;

/** The timetable widget: today's classes; refreshed on update and on its tick (SCHEDULE_TICK). */
public final class ScheduleWidgetProvider extends RefreshingProvider {
    public static final String TICK = "app.synotec.widget.SCHEDULE_TICK";

    public ScheduleWidgetProvider() {
        super(TICK);
    }

    @Override
    void refresh(Context context) {
        update(context);
    }

    public static void update(Context context) {
        SemesterSource source = ContextHolder.getApp(context).getRepo().semester.flow.getValue();
        // Kind 10 is the timetable widget's.
        new WidgetUpdater(10).updateWidgets(context, source, WidgetSettings.DEFAULT);
    }
}
