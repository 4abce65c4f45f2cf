/*
 * Runs one of ten fixed system or app actions against a context, picked by the action number given
 * at construction. Most actions start an activity and return Unit, but action 2 returns the result
 * of PermissionHelper.check instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import kotlin.Unit;

public final class SettingsLauncher implements ContentSlot {
    public final int action;
    public final Context context;

    public SettingsLauncher(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.action) {
            case 0:
                // Any Throwable from opening the fixed web address is caught and ignored, so a
                // failed start still lets run return Unit without error.
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a non-Activity
                    // context.
                    Intent data = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jxfw.gdut.edu.cn")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(data);
                    break;
                } catch (Throwable ignored) {
                    break;
                }
            case 1:
                try {
                    // Opens this app's details page in system settings, addressed by a package:
                    // URI built from the context's package name.
                    Intent data2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(data2);
                    break;
                } catch (Throwable ignored) {
                    break;
                }
            case 2:
                return PermissionHelper.check(context);
            case 3:
                // Actions 3 through 7 go through startActivitySafely rather than a local try
                // block.
                EmptyStackTrace.startActivitySafely(context, new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                break;
            case 4:
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                EmptyStackTrace.startActivitySafely(context, intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
                break;
            case 5:
                // Targets the notification channel with the fixed id reminder for this app's
                // package.
                Intent intent2 = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                EmptyStackTrace.startActivitySafely(context,
                        intent2.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()).putExtra(Settings.EXTRA_CHANNEL_ID, "reminder"));
                break;
            case 6:
                // Requests the exact-alarm setting for this package, again addressed by a package:
                // URI.
                EmptyStackTrace.startActivitySafely(context, new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName())));
                break;
            case 7:
                EmptyStackTrace.startActivitySafely(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                break;
            case 8:
                // Opens a fixed project page through BrowserHelper.
                BrowserHelper.openUrl(context, "https://github.com/example-dev/example-app");
                break;
            default:
                // Any action value outside 0 to 8, negative values included, clears the task.
                TaskActions.clearTask(context);
                break;
        }
        return unit;
    }
}
