/*
 * Tells whether the system's animator duration scale setting is exactly 0, reading it through the
 * context that the composition provides.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Whether the system asks for reduced motion: its animator duration scale is 0. */
public final class MotionPrefs {
    private MotionPrefs() {
    }

    public static boolean isReducedMotion(Composer composer) {
        Context context = (Context) composer.consume(CompositionLocals.localContext);
        // When the setting is missing, it reads as 1, so it counts as normal motion.
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }
}
