package unnamed;

import android.content.Context;

import java.util.UUID;

/** Messages for the user and ids for new records. */
public final class AppMessages {
    private AppMessages() {
    }

    public static void show(Context context, int resId, ChangeSink sink) {
        sink.say(context.getString(resId));
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }
}
