package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
	public Object target;
	public Object result;
	public int state;

	@Override // ContinuationImpl
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit of state marks a resumption before control re-enters the function b with this
		// continuation.
		this.state |= 0x80000000;
		return MissingSuspendFunctions.b(null, this);
	}

	public SuspendContinuation3(Continuation completion) {
		super(completion);
	}
}
