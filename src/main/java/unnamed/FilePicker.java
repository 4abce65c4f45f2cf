/*
 * Opens the system document picker for one MIME type and routes the result back. launch stores
 * both callbacks and, for a ComposeActivity, registers picked under request code 41 before
 * starting the picker. picked collects the chosen URIs and calls exactly one callback. A later
 * launch replaces the stored callbacks, so only the latest request's callbacks receive a result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Lets the user pick a file (an attachment or an import) from the activity; the result comes back to it. */
public final class FilePicker {
    public static final int REQUEST = 41;
    public final Activity activity;
    public Action onCancel;
    public Function1 onPicked;

    public FilePicker(Activity activity) {
        this.activity = activity;
    }

    public void launch(Action onCancel, Function1 onPicked, String mimeType, PickOptions options) {
        this.onCancel = onCancel;
        this.onPicked = onPicked;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.multiple);
        if (activity instanceof ComposeActivity) {
            ((ComposeActivity) activity).resultCallbacks.put(REQUEST, data -> picked((Intent) data));
        }
        activity.startActivityForResult(intent, REQUEST);
    }

    /** Hands the picked files' URIs to onPicked, or calls onCancel when nothing was picked. */
    Object picked(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        // Several picks arrive in the clip data. A single pick may arrive only through getData,
        // which is read only when there is no clip data.
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (clip == null && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris.isEmpty() ? onCancel.invoke() : onPicked.invoke(uris);
    }
}
