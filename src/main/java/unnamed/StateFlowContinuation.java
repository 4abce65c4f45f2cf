/*
 * Carries the suspended state of FlowFactory.animate, including a Target. Whenever the coroutine
 * resumes, it re-enters animate with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public Target target;
    public Object result;
    public int label;
    public final FlowFactory owner;

    public StateFlowContinuation(FlowFactory owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flagged label lets animate recognize the resume and continue from the state saved in
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, 0.0F, this);
    }
}
