/*
 * Holds the suspended state of SettleOwner.settle. When resumed, it stores the result and
 * re-enters settle with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettleOwner owner;

    public FlowContinuation(SettleOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resuming, so settle reuses this object instead of
        // wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.settle(0L, 0L, this);
    }
}
