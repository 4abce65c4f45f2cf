/*
 * Holds the suspension state for ParagraphContinuationOwner.process. On resumption it records the
 * result and calls process again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParagraphContinuationOwner owner;

    public StateContinuation(ParagraphContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells process that it is being resumed, so it reads its saved label and
        // result from this object instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
