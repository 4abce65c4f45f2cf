package unnamed;

import android.os.Build;

/** Stand-in for Compose foundation's isPlatformMagnifierSupported: API 28 and later. */
public final class MagnifierSupport {
    private MagnifierSupport() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
