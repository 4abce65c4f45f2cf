package unnamed;

import android.util.Log;

/** Stand-in for the debug log Compose code writes to. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Compose", message);
    }
}
