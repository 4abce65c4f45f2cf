package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for the Compose runtime's rememberCoroutineScope: a child scope of the composition,
 * cancelled when its slot is dropped.
 */
public final class RememberedCoroutineScope implements CoroutineScope, RememberObserver, StableRefHolder {
    private final CoroutineContext context;

    public RememberedCoroutineScope(CoroutineScope parent) {
        CoroutineContext parentContext = parent.getCoroutineContext();
        this.context = parentContext.plus(JobKt.Job(JobKt.getJob(parentContext)));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        // Forgetting cancels the scope's job; there is no abandon callback here to cancel it.
        JobKt.cancel(context, null);
    }
}
