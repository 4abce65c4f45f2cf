/*
 * Lets each widget provider supply only refresh. Both the platform's update call and a matching
 * tick broadcast lead to it, and a null tick leaves only the update.
 */
package app.synotec.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/** A widget provider that refreshes its widgets on update and, when it has one, on its tick alarm. */
abstract class RefreshingProvider extends AppWidgetProvider {
    private final String tick;

    RefreshingProvider(String tick) {
        this.tick = tick;
    }

    abstract void refresh(Context context);

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        // The widget ids are not passed on, because refresh takes only the context.
        refresh(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the platform's widget broadcasts, such as the update that
        // reaches onUpdate; a tick action is not one of them, so it is matched here.
        super.onReceive(context, intent);
        if (tick != null && tick.equals(intent.getAction())) {
            refresh(context);
        }
    }
}
