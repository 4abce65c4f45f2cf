/*
 * Checks how MainActivity turns each incoming intent into a route or a kept URI. launch listens on
 * the app's pendingIntent flow, starts the activity with an explicit component and reports the
 * last non-null route. The tests compare that route, or the activity's pendingUri, with what each
 * link, share or shortcut should give.
 */
package app.synotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AddTaskRoute;
import unnamed.CourseRoute;
import unnamed.ParcelRoute;
import unnamed.TaskRoute;
import unnamed.TimetableRoute;
import unnamed.TodayRoute;
import unnamed.TodoRoute;

/** Each intent MainActivity reads, launched as the manifest starts it, ends as its route or kept URI. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityIntentTest {
    private MainActivity activity;

    /** Launches MainActivity with the intent; returns the last route the app was handed. */
    private Object launch(Intent intent) {
        GokeApp app = (GokeApp) RuntimeEnvironment.getApplication();
        List<Object> routes = new ArrayList<>();
        // The Unconfined collector runs as each value is emitted, so routes is filled during
        // setup() without waiting.
        FlowKt.launchIn(FlowKt.onEach(app.pendingIntent, (route, continuation) -> {
            if (route != null) {
                routes.add(route);
            }
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // setClassName makes the intent explicit, and setup() drives the activity through creation
        // to resume; the activity field keeps the newest one for pendingUri checks.
        activity = Robolectric.buildActivity(MainActivity.class, intent.setClassName("app.synotec", "app.synotec.MainActivity")).setup().get();
        // Only the last route counts, and the result is null when none was emitted.
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    private Object view(String uri) {
        return launch(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
    }

    @Test
    public void links() {
        assertEquals(TodayRoute.INSTANCE, view("goke://today"));
        assertEquals(TodoRoute.INSTANCE, view("goke://todo"));
        assertEquals(TimetableRoute.INSTANCE, view("goke://timetable"));
        assertEquals(ParcelRoute.INSTANCE, view("goke://parcel"));
        assertEquals(new TaskRoute("t1"), view("goke://task/t1"));
        assertEquals(new CourseRoute("c9"), view("goke://course/c9"));
        assertEquals(new AddTaskRoute("交报告", "c9"), view("goke://add?text=%E4%BA%A4%E6%8A%A5%E5%91%8A&courseId=c9"));
        // A blank courseId gives null and a missing text gives an empty text; a blank task id
        // gives no route at all, and neither does an unknown host.
        assertEquals(new AddTaskRoute("", null), view("goke://add?courseId=%20"));
        assertNull(view("goke://task/%20"));
        assertNull(view("goke://nowhere"));
    }

    @Test
    public void sharedAndProcessedText() {
        assertEquals(new AddTaskRoute("明天交作业"), launch(new Intent("android.intent.action.SEND")
                .setType("text/plain; charset=utf-8").putExtra("android.intent.extra.TEXT", "明天交作业")));
        assertEquals(new AddTaskRoute("选中的字"), launch(new Intent("android.intent.action.PROCESS_TEXT")
                .setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT", "选中的字")));
        // The shortcut without extras opens the add screen with empty text, and none of these text
        // intents keeps a URI.
        assertEquals(new AddTaskRoute(""), launch(new Intent("app.synotec.action.ADD_TASK")));
        assertNull(activity.pendingUri.getValue());
    }

    @Test
    public void filesAreKept() {
        // A content URI is not a route: it is kept in pendingUri instead.
        assertNull(view("content://files/export.json"));
        assertEquals(Uri.parse("content://files/export.json"), activity.pendingUri.getValue());
        Uri stream = Uri.parse("content://files/notes.txt");
        // When a share carries both TEXT and STREAM, the stream is kept and no add route is
        // emitted.
        assertNull(launch(new Intent("android.intent.action.SEND").setType("text/plain")
                .putExtra("android.intent.extra.TEXT", "附件").putExtra("android.intent.extra.STREAM", stream)));
        assertEquals(stream, activity.pendingUri.getValue());
    }
}
