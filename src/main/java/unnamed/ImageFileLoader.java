/*
 * Decodes an image file through MiscHelpers.decodeSampledBitmap and, when that succeeds, wraps the
 * bitmap in an ImageBitmap and writes it into the MutableState it is given.
 */
package unnamed;

import kotlin.Unit;

import java.io.File;

/** produceState's producer for an image file: the decoded bitmap (at most about 2160 pixels wide), or nothing. */
public final class ImageFileLoader implements ContentLambda2 {
    private final File file;

    public ImageFileLoader(File file, Object continuation, int kind) {
        this.file = file;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        android.graphics.Bitmap bitmap = MiscHelpers.decodeSampledBitmap(file, 1080);
        // If decoding gives no bitmap, the state keeps whatever value it already held.
        if (bitmap != null) {
            ((MutableState) state).setValue(new ImageBitmap(bitmap));
        }
        return Unit.INSTANCE;
    }
}
