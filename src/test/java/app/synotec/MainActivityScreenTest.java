package app.synotec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenReader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityScreenTest {
    @Test
    public void startsComposedAndATabClickChangesTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String start = ScreenReader.dump(activity);
        assertTrue(start, start.contains("Text \"今日\""));
        assertFalse(start, start.contains("Text \"待办\""));

        ScreenReader.click(activity, "待办");
        ShadowLooper.idleMainLooper();
        String after = ScreenReader.dump(activity);
        assertTrue(after, after.contains("Text \"待办\""));
        assertFalse(after, after.contains("Text \"今日\""));
    }
}
