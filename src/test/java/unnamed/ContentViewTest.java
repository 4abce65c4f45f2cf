package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentViewTest {
    private static ContentLambda2 label(String text) {
        return (composer, changed) -> {
            TextLabels.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Test
    public void composesOnAttachAndShowsNewContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentView view = new ContentView(activity);
        view.setContent(label("first"));
        // Not attached yet: the composition waits for the window.
        assertNull(view.composition);

        activity.setContentView(view);
        assertEquals("Text \"first\"\n", ScreenReader.dump(view));

        view.setContent(label("second"));
        assertEquals("Text \"second\"\n", ScreenReader.dump(view));
    }
}
