/*
 * The graphicsLayer and onSizeChanged blocks are only recorded and never run here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose runtime and UI helpers under this name: the composite key, graphicsLayer and onSizeChanged (recorded). */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    public static long currentCompositeKey(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static Modifier graphicsLayer(Modifier modifier, Function1 block) {
        return ModifierElement.on(modifier, "graphicsLayer", block);
    }

    public static Modifier onSizeChanged(Modifier modifier, Function1 onSize) {
        return ModifierElement.on(modifier, "onSizeChanged", onSize);
    }
}
