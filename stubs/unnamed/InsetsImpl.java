package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.core's WindowInsetsCompat.Impl over the platform WindowInsets (none: all
 * insets zero, nothing visible but what the platform would show).
 */
public final class InsetsImpl {
    public final android.view.WindowInsets platform;

    public InsetsImpl(android.view.WindowInsets platform) {
        this.platform = platform;
    }

    /**
     * Returns the platform's android.graphics.Insets; androidx.core's returns its own Insets type.
     */
    public Insets getInsets(int typeMask) {
        return platform == null ? Insets.NONE : platform.getInsets(typeMask);
    }

    public boolean isVisible(int typeMask) {
        return platform == null || platform.isVisible(typeMask);
    }

    public List<Rect> getBoundingRects(int typeMask) {
        return platform == null ? Collections.emptyList() : platform.getBoundingRects(typeMask);
    }

    public List<Rect> getUnsafeRects(int typeMask) {
        return platform == null ? Collections.emptyList() : platform.getBoundingRectsIgnoringVisibility(typeMask);
    }
}
