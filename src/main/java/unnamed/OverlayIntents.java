/*
 * Builds explicit intents for WidgetOverlayActivity; EXTRA_MODE tells it which screen to show.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import app.synotec.widget.WidgetOverlayActivity;

/** The intents that open WidgetOverlayActivity from a widget: the add sheet or a course. */
public final class OverlayIntents {
    private OverlayIntents() {
    }

    public static Intent addItemIntent(Context context) {
        return new Intent(context, WidgetOverlayActivity.class).putExtra(WidgetOverlayActivity.EXTRA_MODE, "add");
    }

    public static Intent courseIntent(Context context, String courseId, String date, Integer firstPeriod, Integer lastPeriod) {
        // course_id and date are put even when they are null.
        Intent intent = new Intent(context, WidgetOverlayActivity.class).putExtra(WidgetOverlayActivity.EXTRA_MODE, "course")
                .putExtra("course_id", courseId).putExtra("date", date);
        // Each period is put only when it is known, so an unknown period leaves no extra at all
        // rather than a placeholder number.
        if (firstPeriod != null) {
            intent.putExtra("first_period", firstPeriod.intValue());
        }
        if (lastPeriod != null) {
            intent.putExtra("last_period", lastPeriod.intValue());
        }
        return intent;
    }
}
