/*
 * Provides a shared executor-dispatcher that forwards all work to one limited-parallelism view of
 * the core IO dispatcher, built once at class load. Its Executor side sends execute through
 * dispatch with an empty coroutine context. close is refused.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class DefaultIoDispatcher extends ExecutorCoroutineDispatcher implements Executor {
    public static final DefaultIoDispatcher INSTANCE = new DefaultIoDispatcher();
    public static final CoroutineDispatcher dispatcher;

    static {
        IoDispatcher core = IoDispatcher.INSTANCE;
        int cores = SystemPropsKt.getAVAILABLE_PROCESSORS();
        // The default parallelism is the processor count, but never below 64: 8 processors give
        // 64, while 96 give 96. The system property can override it with any value from 1 to
        // Integer.MAX_VALUE.
        if(64 >= cores) {
            cores = 64;
        }

        dispatcher = core.limitedParallelism(SystemPropsKt.systemProp("kotlinx.coroutines.io.parallelism", cores, 1, Integer.MAX_VALUE), null);
    }

    public DefaultIoDispatcher() {
        super();
    }

    @Override
    public final void close() {
        // The dispatcher is shared, so closing it always throws.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DefaultIoDispatcher.dispatcher.dispatch(context, block);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DefaultIoDispatcher.dispatcher.dispatchYield(context, block);
    }

    @Override
    public final Executor getExecutor() {
        return this;
    }

    @Override
    public final void execute(Runnable command) {
        this.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
