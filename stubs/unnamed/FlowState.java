package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Part of the Compose stand-in (collectAsState): a state holding a flow's latest value, collected
 * in the composition's scope from when it is remembered until it is forgotten.
 */
public final class FlowState implements RememberObserver {
    public final StateFlow flow;
    public final SnapshotMutableState state;
    private final CoroutineScope scope;
    private Job job;

    public FlowState(StateFlow flow, CoroutineScope scope) {
        this.flow = flow;
        this.scope = scope;
        this.state = new SnapshotMutableState(flow.getValue());
    }

    @Override
    public void onRemembered() {
        FlowCollector collector = (value, continuation) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        };
        job = BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (receiver, continuation) -> flow.collect(collector, (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }
}
