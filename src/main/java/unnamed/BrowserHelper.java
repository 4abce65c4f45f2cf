/*
 * Opens a URL with a generic view intent, started through EmptyStackTrace.startActivitySafely;
 * Uri.parse does not check the text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web page in the browser. */
public final class BrowserHelper {
    private BrowserHelper() {
    }

    public static void openUrl(Context context, String url) {
        EmptyStackTrace.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
