package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Lets the user pick a file (an attachment or an import) from the activity; the result comes back to it. */
public final class FilePicker {
    public static final int REQUEST = 41;
    public final Activity activity;
    public Action onCancel;
    public Callback onPicked;

    public FilePicker(Activity activity) {
        this.activity = activity;
    }

    public void launch(Action onCancel, Callback onPicked, String mimeType, PickOptions options) {
        this.onCancel = onCancel;
        this.onPicked = onPicked;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.multiple);
        activity.startActivityForResult(intent, REQUEST);
    }
}
