package unnamed;

import android.graphics.Paint;

/** Stand-in for Compose graphics' AndroidPaint: an android.graphics.Paint. */
public final class PaintHolder extends PaintWrapper {
    public PaintHolder(Paint paint) {
        super(paint);
    }
}
