/*
 * Builds a link from the mode and its id extra and hands it to MainActivity. A task or course mode
 * without its id, an unknown mode, and no mode at all each fall back to the today screen.
 */
package app.synotec.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.synotec.MainActivity;

/**
 * Opened by the widgets' add button and by a tap on the next widget: shows what the overlay_mode
 * extra names (a task, a course, an event, the add sheet) in the app's screen for it, then closes.
 */
public final class WidgetOverlayActivity extends Activity {
    public static final String EXTRA_MODE = "overlay_mode";
    /** Read by the updaters before they build an overlay intent; carries no state of its own. */
    public static final int overlayState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String mode = intent.getStringExtra(EXTRA_MODE);
        Uri.Builder uri = new Uri.Builder().scheme("goke");
        if ("task".equals(mode) && intent.getStringExtra("task_id") != null) {
            // appendPath encodes the id, so an id containing a slash stays one segment.
            uri.authority("task").appendPath(intent.getStringExtra("task_id"));
        } else if ("course".equals(mode) && intent.getStringExtra("course_id") != null) {
            uri.authority("course").appendPath(intent.getStringExtra("course_id"));
        } else if ("add".equals(mode)) {
            uri.authority("add");
        } else {
            // Events are shown on the today screen.
            uri.authority("today");
        }
        // CLEAR_TOP with SINGLE_TOP hands the link to a running MainActivity instead of stacking a
        // new one.
        startActivity(new Intent(Intent.ACTION_VIEW, uri.build(), this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finished right after starting MainActivity, so this activity never stays behind it.
        finish();
    }
}
