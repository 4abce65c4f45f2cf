/*
 * Redraws the to-do widgets only on a platform update or a direct call to update, as this provider
 * has no tick.
 */
package app.synotec.widget;

import android.content.Context;

import unnamed.WidgetUpdater;

/** The to-do widget: open tasks overdue or due today. */
public final class TodoWidgetProvider extends RefreshingProvider {
    public TodoWidgetProvider() {
        super(null);
    }

    @Override
    void refresh(Context context) {
        update(context);
    }

    public static void update(Context context) {
        new WidgetUpdater(0).updateTodoWidgets(context);
    }
}
