/*
 * Gives the widgets shared lookups and texts. Row colours come from fixed tables, and detail lines
 * merge two optional parts through join, falling back to null or a default string. Taps become
 * immutable PendingIntents aimed at MainActivity or at a given intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.synotec.MainActivity;
import app.synotec.R;

import java.util.ArrayList;
import java.util.Map;

/** What the widgets share: colours, the parcel and event texts of a row, and their tap intents. */
public final class WidgetSupport {
    /** The course colours, by colour index mod 8. */
    public static final int[] PALETTE = {R.color.widget_course_0, R.color.widget_course_1, R.color.widget_course_2,
            R.color.widget_course_3, R.color.widget_course_4, R.color.widget_course_5, R.color.widget_course_6,
            R.color.widget_course_7};
    /** A timetable row's background tint, by colour index mod 8. */
    public static final int[] rowBackgrounds = {R.drawable.widget_row_bg_0, R.drawable.widget_row_bg_1,
            R.drawable.widget_row_bg_2, R.drawable.widget_row_bg_3, R.drawable.widget_row_bg_4,
            R.drawable.widget_row_bg_5, R.drawable.widget_row_bg_6, R.drawable.widget_row_bg_7};
    /** A timetable row's text colour on its tint: the course colour. */
    public static final int[] rowForegrounds = PALETTE;

    private WidgetSupport() {
    }

    /** The pickup code of a task that carries one ("code", else "pickupCode"), trimmed; null when none. */
    public static String parcelLabel(ItemState item) {
        Map<String, String> extras = item.extras;
        String code = extras.get("code");
        // A "code" entry that is present but blank stops the search: pickupCode is not tried, and
        // the result is null.
        if (code == null) {
            code = extras.get("pickupCode");
        }
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        return code.trim();
    }

    /** What a parcel is: its title and pickup place, or the generic parcel name. */
    public static String parcelDetail(Context context, ItemState item) {
        // Example: title "Parcel" and place " East gate " give "Parcel · East gate"; if both are
        // blank, the default name is used.
        String detail = join(item.title, item.extras.get("place"));
        return detail != null ? detail : context.getString(R.string.widget_parcel_name);
    }

    /** An event's kind (exam, countdown) and place; null when it has neither. */
    public static String eventDetail(Context context, CalendarEvent event) {
        String kind = null;
        // Kinds other than EXAM and COUNTDOWN add no text, so such an event shows only its
        // location, or null.
        if (event.kind == EventKind.EXAM) {
            kind = context.getString(R.string.kind_exam);
        } else if (event.kind == EventKind.COUNTDOWN) {
            kind = context.getString(R.string.kind_countdown);
        }
        return join(kind, event.location);
    }

    /** The colour of a task's priority: 3 and up overdue red, 2 mid, 1 low, else the accent. */
    public static int priorityColor(Context context, int priority) {
        // Example: priority 5 is overdue red and 0 or any negative is the accent; getColor
        // resolves the resource to an ARGB int, not a resource id.
        int color = priority >= 3 ? R.color.widget_overdue
                : priority == 2 ? R.color.widget_priority_mid
                : priority == 1 ? R.color.widget_priority_low : R.color.widget_accent;
        return context.getColor(color);
    }

    /** Opens uri in the app. */
    public static PendingIntent viewPendingIntent(Context context, int requestCode, Uri uri) {
        // The intent names MainActivity directly. CLEAR_TOP with SINGLE_TOP lets a running
        // MainActivity receive the URI instead of stacking a new one, and NEW_TASK is needed
        // because the start comes from outside an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri, context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Intents differing only in extras share one PendingIntent per requestCode, and
        // FLAG_UPDATE_CURRENT replaces its extras; distinct URIs already give distinct ones.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Starts intent (an overlay or the add sheet) in a task of its own. */
    public static PendingIntent overlayPendingIntent(Context context, int requestCode, Intent intent) {
        // The flags go onto the caller's own Intent object, not onto a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Trims both parts, drops null or blank ones and joins the rest with " · "; two blank parts
     * give null.
     */
    private static String join(String first, String second) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : new String[]{first, second}) {
            if (part != null && !part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts.isEmpty() ? null : String.join(" \u00b7 ", parts);
    }
}
