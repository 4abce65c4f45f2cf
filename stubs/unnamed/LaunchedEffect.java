package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the Compose runtime's LaunchedEffectImpl: starts its block (a suspend lambda on a
 * CoroutineScope) in the composition's scope once remembered, and cancels it when forgotten.
 */
public final class LaunchedEffect implements RememberObserver {
    private final CoroutineScope scope;
    private final Object block;
    private Job job;

    public LaunchedEffect(CoroutineScope scope, Object block) {
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void onRemembered() {
        // A block that is also a Function1 has arity 1 to Kotlin's casts: it is wrapped.
        Function2 body = block instanceof Function2 && !(block instanceof kotlin.jvm.functions.Function1) ? (Function2) block : (receiver, continuation) -> Lambdas.call(block, receiver, continuation);
        // A job left from an earlier remember is not cancelled here; Compose's LaunchedEffectImpl
        // cancels it before launching again.
        job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, body);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
            job = null;
        }
    }
}
