/*
 * Groups static helpers that each hand their arguments to one other call and return its result;
 * nothing here keeps state.
 */
package unnamed;

import kotlin.math.MathKt;

/** Kotlin's roundToInt; the UI helpers under this name are Compose's. */
public final class UiExtensions {
    private UiExtensions() {
    }

    public static int roundToInt(float value) {
        // MathKt.roundToInt rounds half up, so 2.5f gives 3 and -2.5f gives -2, and it throws
        // IllegalArgumentException for NaN.
        return MathKt.roundToInt(value);
    }

    /** Compose's Modifier.verticalScroll (nothing scrolls here). */
    public static Modifier verticalScroll(Modifier modifier, ScrollDelegate state) {
        return ModifierElement.on(modifier, "verticalScroll");
    }

    /** Compose's Animatable(initialValue). */
    public static Animatable animatable(float initial) {
        return new Animatable(initial);
    }

    /** Compose's Modifier.border(width, color, shape). */
    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return DrawModifiers.border(modifier, width, color, shape);
    }
}
