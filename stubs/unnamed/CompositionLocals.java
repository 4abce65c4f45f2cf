package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose UI's platform composition locals (LocalContext, LocalLifecycleOwner, LocalDensity) and
 * Material's LocalContentColor (black unless provided). */
public final class CompositionLocals {
    public static final CompositionLocal localContext = new CompositionLocal(null);
    public static final CompositionLocal localLifecycleOwner = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_DENSITY = new CompositionLocal(null);
    public static final CompositionLocal LOCAL_HAPTIC_FEEDBACK = new CompositionLocal((Function0) HapticFeedback::new);
    public static final CompositionLocal LocalContentColor = new CompositionLocal((Function0) () -> ColorWrapper.Black);

    private CompositionLocals() {
    }
}
