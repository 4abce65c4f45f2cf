/*
 * Copies the stored code when invoked, by handing it, the context and the sink to the clipboard
 * helper.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

/** Copies a parcel's pickup code to the clipboard and says so. */
public final class CopyCodeAction implements ContentSlot {
    private final Context context;
    private final ResultSink sink;
    private final String code;

    public CopyCodeAction(Context context, ResultSink sink, String code, int kind) {
        this.context = context;
        this.sink = sink;
        this.code = code;
    }

    @Override
    public Object invoke() {
        // The sink must also be a ChangeSink, or this cast throws ClassCastException.
        MiscHelpers.copyToClipboard(context, code, (ChangeSink) sink);
        return Unit.INSTANCE;
    }
}
