/*
 * A pure delegate around another StateFlow. The value, the replay cache and collection all come
 * straight from the wrapped flow, so it always shows that flow's current value and adds no
 * buffering or state of its own.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/** A state flow as the semester card reads the settings: the flow it wraps. */
public final class ObservableValue implements StateFlow {
    private final StateFlow flow;

    public ObservableValue(StateFlow flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow.getValue();
    }

    @Override
    public List getReplayCache() {
        return flow.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
