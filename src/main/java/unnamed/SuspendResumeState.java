package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {

    public Object saved;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label = this.label | Integer.MIN_VALUE;
        return MissingSuspendFunctions.h(null, null, this);
    }

    public SuspendResumeState(Continuation completion) {
        super(completion);
    }
}
