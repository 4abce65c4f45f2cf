/*
 * Lets Java launch coroutines with Kotlin's default arguments, and exposes the clip and rectangle
 * shape under the names other code calls.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {
    }

    /**
     * kotlinx launch with Kotlin's default-argument mask: bit 1 takes the empty context, bit 2 the
     * default start. The block is a suspend lambda (scope, continuation): a subclass of
     * kotlin.coroutines.jvm.internal.SuspendLambda implementing Function2<Object, Object, Object>,
     * with create() overridden.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Each set bit replaces the passed value: mask 3 uses the empty context and default start
        // whatever was passed, mask 1 replaces only the context, and mask 0 uses both as given.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        // The job runs in scope, so cancelling the scope cancels it too.
        return BuildersKt.launch(scope, context, start, block);
    }

    /** Compose's clip and RectangleShape under this name. */
    public static final RoundedShape rectangleShape = Colors.rectangleShape;

    /** A BorderStyle's brush source when neither a brush nor a width is given. */
    public static final BrushSource DefaultBrush = new BrushSource(Float.NaN);

    public static Modifier clip(Modifier modifier, Object shape) {
        return DrawModifiers.clip(modifier, shape);
    }
}
