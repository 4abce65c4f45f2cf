/*
 * Joins item titles with newlines, opens the system share chooser with that text, and then clears
 * the selection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

/** Shares tasks as text, one title per line, and ends the selection. */
public final class ShareHelper {
    private ShareHelper() {
    }

    /**
     * Every item must be an ItemState or the cast fails. An empty list shares an empty string.
     */
    public static void shareItems(Context context, ChangeSink sink, MutableValue selection, List items) {
        StringBuilder text = new StringBuilder();
        for (Object item : items) {
            // The separator goes only before titles after the first, so two titles give "A\nB"
            // with no trailing newline.
            text.append(text.length() > 0 ? "\n" : "").append(((ItemState) item).title);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        IntentLauncher.start(context, Intent.createChooser(send, null));
        // The selection is cleared right after the chooser is launched, whether or not the share
        // is completed.
        selection.setValue(Collections.emptySet());
    }
}
