package unnamed;

import java.util.concurrent.Executor;

public final class DefaultIoDispatcher extends DispatcherBase implements Executor {
    public static final DefaultIoDispatcher INSTANCE = new DefaultIoDispatcher();
    public static final LimitedDispatcher dispatcher;

    static {
        IoDispatcher core = IoDispatcher.INSTANCE;
        int cores = ProcessorInfo.availableProcessors;
        // Parallelism is at least 64, and more when there are more processors.
        if(64 >= cores) {
            cores = 64;
        }

        // The kotlinx.coroutines.io.parallelism system property can override the computed limit.
        dispatcher = core.limitedParallelism(SystemProperties.systemProperty(cores, 12, "kotlinx.coroutines.io.parallelism"));
    }

    public DefaultIoDispatcher() {
        super();
    }

    @Override
    public final void close() {
        // This dispatcher is shared process-wide, so closing it is refused.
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
    public final void execute(Runnable command) {
        this.dispatch(EmptyCoroutineContext.INSTANCE, command);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
