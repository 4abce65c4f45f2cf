/*
 * Gets the app object from any context by casting its application context to GokeApp.
 */
package unnamed;

import android.content.Context;

import app.synotec.GokeApp;

/** The app object behind any of its contexts. */
public final class ContextHolder {
    private ContextHolder() {
    }

    public static GokeApp getApp(Context context) {
        return (GokeApp) context.getApplicationContext();
    }
}
