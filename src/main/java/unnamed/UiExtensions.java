package unnamed;

import kotlin.math.MathKt;

/** Kotlin's roundToInt; the UI helpers under this name are Compose's. */
public final class UiExtensions {
    private UiExtensions() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
