/*
 * Reports calendar access as one PermissionStatus built from two self-permission checks against
 * the given context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the app may read and write the calendar (the export asks for both). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static PermissionStatus check(Context context) {
        // Both checks must pass: read without write, or write without read, reports not granted.
        return new PermissionStatus(context.checkSelfPermission("android.permission.READ_CALENDAR") == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED);
    }
}
