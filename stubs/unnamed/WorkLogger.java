package unnamed;

import android.util.Log;

/** Stand-in for WorkManager's Logger. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        // This always logs; WorkManager's logger drops messages below its configured minimum
        // level.
        Log.d(tag, message);
    }

    /** WorkManager's tag: "WM-" and the name, cut to the 23 characters a log tag may have. */
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() > 20 ? tag.substring(0, 20) : tag);
    }
}
