package unnamed;

import android.app.Activity;
import android.view.Window;

/**
 * Stand-in for androidx.activity's EdgeToEdge: lets the content draw behind the system bars and
 * colours the bars with the scrim of the style for the current mode.
 */
public final class EdgeToEdge {
    public static final int SCRIM_LIGHT = android.graphics.Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int SCRIM_DARK = android.graphics.Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdge() {
    }

    /**
     * Unlike EdgeToEdge, this leaves the bars' light or dark icon appearance unset.
     */
    public static void enable(Activity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarStyle.isDark(activity.getResources())));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarStyle.isDark(activity.getResources())));
    }
}
